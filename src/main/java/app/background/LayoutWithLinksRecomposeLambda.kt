package app.background

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import kotlin.jvm.internal.Lambda

class LayoutWithLinksRecomposeLambda(
    val content: Modifier,
    val anchor: AnnotatedString?,
    val onChange: ((Any?) -> Any?)?,
    val enabled: Boolean,
    val extras: Map<*, *>,
    val style: TextStyle,
    val mode: Int,
    val visible: Boolean,
    val width: Int,
    val height: Int,
    val padding: FontFamily.Resolver,
    val onClick: ((Any?) -> Any?)?,
    val changed: Int,
    val changed1: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Only the first changed mask gets its lowest bit set, and changed1 goes through updateChangedFlags as is.
        // The second argument is cast to Number and otherwise ignored.
        LayoutWithLinksAndInlineContent(
            content,
            anchor,
            onChange,
            enabled,
            extras,
            style,
            mode,
            visible,
            width,
            height,
            padding,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
        )
        return Unit
    }
}
