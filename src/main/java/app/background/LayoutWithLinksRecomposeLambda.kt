package app.background

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import kotlin.jvm.internal.Lambda

/** Recomposes BasicText's LayoutWithLinksAndInlineContent with its captured arguments. */
class LayoutWithLinksRecomposeLambda(
    val modifier: Modifier,
    val text: AnnotatedString?,
    val onTextLayout: ((Any?) -> Any?)?,
    val hasInlineContent: Boolean,
    val inlineContent: Map<*, *>,
    val style: TextStyle,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val fontFamilyResolver: FontFamily.Resolver,
    val onShowTranslation: ((Any?) -> Any?)?,
    val changed: Int,
    val changed1: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Only the first changed mask gets its lowest bit set, and changed1 goes through updateChangedFlags as is.
        // The second argument is cast to Number and otherwise ignored.
        LayoutWithLinksAndInlineContent(
            modifier,
            text,
            onTextLayout,
            hasInlineContent,
            inlineContent,
            style,
            overflow,
            softWrap,
            maxLines,
            minLines,
            fontFamilyResolver,
            onShowTranslation,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
        )
        return Unit
    }
}
