package i0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * i0.q3_2.b = material3 Text(text: String, ...) (Text--4IGK_g), compiled form with R8 having pruned
 * fontWeight, fontFamily, textAlign and onTextLayout. Every caller defaults the middle parameters
 * (fontSize .. minLines); text, modifier, color and style are forwarded unless their `default` bit is set.
 */
object q3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        (content as ComposableLambda).invoke(
            text, if (default and 0b10 != 0) Modifier else modifier ?: Modifier,
            if (default and 0b100 != 0) Color.Unspecified.value.toLong() else color,
            if (default and (1 shl 16) != 0) null else style, composer, changed and 0x3ff
        )
    }

    // Same first slots as Text (text, modifier, color), so the caller's $changed bits for them line up.
    private val content: @Composable (String, Modifier, Long, TextStyle?) -> Unit = { text, modifier, color, style ->
        Text(text, modifier, Color(color.toULong()), style = style ?: LocalTextStyle.current)
    }
}
