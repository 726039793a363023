/*
 * Draws material3 Text and provides a text style through private composable lambdas. Text resolves
 * each defaulted argument from [default], unpacks font size, letter spacing and line height from
 * Long into TextUnit and the overflow Int into TextOverflow, then runs its lambda with an explicit
 * composer. ProvideTextStyle passes its arguments on unchanged.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** material3 TextKt: Text(String, ...) in its reduced compiled form, and ProvideTextStyle. */
object TextCalls {
    /**
     * Text(text, modifier, color, fontSize, fontStyle, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
     * maxLines, minLines, style); without fontWeight, fontFamily, textAlign and onTextLayout, which every caller
     * leaves at their defaults. [default] holds the library's `$default` bits (by the full parameter list).
     */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        // The bits follow the full library parameter list, so 5, 6, 9 and 15 (fontWeight,
        // fontFamily, textAlign, onTextLayout) are never read. For example, default = 2 | 4 gives
        // Modifier and Color.Unspecified. The mask changed and 0x3ff keeps the slots of text,
        // modifier and color, and the second mask is passed as 0.
        fun defaulted(bit: Int) = default and (1 shl bit) != 0
        (textLambda as ComposableLambda).invoke(
            text,
            if (defaulted(1)) Modifier else modifier!!,
            if (defaulted(2)) Color.Unspecified else Color(color.toULong()),
            if (defaulted(3)) TextUnit.Unspecified else textUnit(fontSize),
            if (defaulted(4)) null else fontStyle,
            if (defaulted(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            if (defaulted(8)) null else textDecoration,
            if (defaulted(10)) TextUnit.Unspecified else textUnit(lineHeight),
            if (defaulted(11)) TextOverflow.Clip else overflowOf(overflow),
            if (defaulted(12)) true else softWrap,
            if (defaulted(13)) Int.MAX_VALUE else maxLines,
            if (defaulted(14)) 1 else minLines,
            if (defaulted(16)) null else style,
            composer, changed and 0x3ff, 0
        )
    }

    /**
     * Invokes the wrapping lambda so that the caller's composer and changed mask reach
     * ProvideTextStyle unchanged.
     */
    @JvmStatic
    fun ProvideTextStyle(style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) {
        (provideLambda as ComposableLambda).invoke(style, content, composer, changed)
    }

    /** A packed TextUnit: unit type in bits 32..39 (1 = sp, 2 = em), value as float bits below. */
    private fun textUnit(packed: Long): TextUnit {
        // The low 32 bits are the float's bits; for example, (1L shl 32) or 0x41800000 gives
        // 16.sp, since 0x41800000 is the bit pattern of 16.0f.
        val value = Float.fromBits(packed.toInt())
        // Only the byte at bits 32..39 is compared; any value other than 1 or 2, including 0,
        // gives TextUnit.Unspecified.
        return when (packed and (0xFFL shl 32)) {
            1L shl 32 -> value.sp
            2L shl 32 -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /**
     * Matches the Int against the hash codes of the three listed overflow values; an Int that
     * matches none of them falls back to Clip.
     */
    private fun overflowOf(value: Int): TextOverflow =
        listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible).firstOrNull { it.hashCode() == value } ?: TextOverflow.Clip

    /**
     * fontWeight, fontFamily and textAlign are passed as null. A null style calls Text without
     * style, so the library's own default style applies.
     */
    private val textLambda: @Composable (String, Modifier, Color, TextUnit, FontStyle?, TextUnit, TextDecoration?,
        TextUnit, TextOverflow, Boolean, Int, Int, TextStyle?) -> Unit =
        { text, modifier, color, fontSize, fontStyle, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style ->
            if (style == null) Text(text, modifier, color, fontSize, fontStyle, null, null, letterSpacing, decoration, null,
                lineHeight, overflow, softWrap, maxLines, minLines)
            else Text(text, modifier, color, fontSize, fontStyle, null, null, letterSpacing, decoration, null,
                lineHeight, overflow, softWrap, maxLines, minLines, style = style)
        }

    /**
     * Wraps ProvideTextStyle as a composable lambda so it can be invoked with an explicit composer
     * and changed mask.
     */
    private val provideLambda: @Composable (TextStyle, @Composable () -> Unit) -> Unit =
        { style, content -> ProvideTextStyle(style, content) }
}
