/*
 * Builds outlined text-field colours from packed Longs. colors keeps four of its nine colour
 * arguments and turns each into a Color, or into Color.Unspecified when its [default] bit is set,
 * then passes them to a private composable lambda.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * OutlinedTextFieldDefaults.colors, reduced to nine colours (focused/unfocused text at 1-2, focused/unfocused border
 * at 4-5); [default] is the library's first `$default` int (bits 0, 1 text, 11, 12 border), a set bit keeps the default.
 */
object OutlinedTextFieldDefaultsCalls {
    @JvmStatic
    fun colors(
        focusedText: Long, unfocusedText: Long, unusedColor3: Long, focusedBorder: Long, unfocusedBorder: Long,
        unusedColor6: Long, unusedColor7: Long, unusedColor8: Long, unusedColor9: Long, composer: Composer, default: Int
    ): TextFieldColors {
        // For example, default = 1 shl 11 gives Color.Unspecified for focusedBorder, while the
        // other three colours come from their Longs.
        fun pick(bit: Int, value: Long) = if (default and (1 shl bit) != 0) Color.Unspecified else Color(value.toULong())
        @Suppress("UNCHECKED_CAST")
        return (colors as Function6<Color, Color, Color, Color, Composer, Int, TextFieldColors>).invoke(
            pick(0, focusedText), pick(1, unfocusedText), pick(11, focusedBorder), pick(12, unfocusedBorder), composer, 0
        )
    }

    /**
     * unusedColor3 and unusedColor6 to 9 never reach this lambda, and
     * OutlinedTextFieldDefaults.colors keeps its own values for every colour not named here.
     */
    private val colors: @Composable (Color, Color, Color, Color) -> TextFieldColors = { focusedText, unfocusedText, focusedBorder, unfocusedBorder ->
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = focusedText, unfocusedTextColor = unfocusedText,
            focusedBorderColor = focusedBorder, unfocusedBorderColor = unfocusedBorder
        )
    }
}
