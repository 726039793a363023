package app.background

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

private val layoutWithLinks = Class.forName("androidx.compose.foundation.text.BasicTextKt").declaredMethods
    .first { it.name.startsWith("LayoutWithLinksAndInlineContent-") }.apply { isAccessible = true }

/**
 * BasicText's LayoutWithLinksAndInlineContent (a private composable, called by reflection) with the parameters
 * the app passes; selectionController and color were null at every call and stay null.
 */
fun LayoutWithLinksAndInlineContent(
    modifier: Modifier, text: AnnotatedString?, onTextLayout: ((Any?) -> Any?)?, hasInlineContent: Boolean,
    inlineContent: Map<*, *>, style: TextStyle, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    fontFamilyResolver: FontFamily.Resolver, onShowTranslation: ((Any?) -> Any?)?, composer: Composer,
    changed: Int, changed1: Int,
) {
    layoutWithLinks.invoke(null, modifier, text, onTextLayout, hasInlineContent, inlineContent, style, overflow, softWrap,
        maxLines, minLines, fontFamilyResolver, null, null, onShowTranslation, composer, changed, changed1, 0)
}
