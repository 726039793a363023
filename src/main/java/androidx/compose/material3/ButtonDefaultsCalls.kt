/*
 * Builds ButtonColors from two packed colour Longs: buttonColors turns each Long into a Color, or
 * into null when its [default] bit is set. It then runs the private composable lambda with the
 * caller's composer and a zero changed mask.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** material3 ButtonDefaults.buttonColors(containerColor, contentColor). */
object ButtonDefaultsCalls {
    /** [default] = the library's bits: 0 containerColor, 1 contentColor (2, 3: the dropped disabled colours, always default). */
    @JvmStatic
    fun buttonColors(containerColor: Long, contentColor: Long, composer: Composer, default: Int): ButtonColors =
        @Suppress("UNCHECKED_CAST")
        (colors as Function4<Color?, Color?, Composer, Int, ButtonColors>).invoke(
            if (default and 1 != 0) null else Color(containerColor.toULong()),
            if (default and 2 != 0) null else Color(contentColor.toULong()), composer, 0
        )

    /**
     * A null argument falls back to the matching colour of a plain ButtonDefaults.buttonColors()
     * call; for example, default = 1 keeps the library's container colour but uses contentColor.
     */
    private val colors: @Composable (Color?, Color?) -> ButtonColors = { container, content ->
        val defaults = ButtonDefaults.buttonColors()
        ButtonDefaults.buttonColors(container ?: defaults.containerColor, content ?: defaults.contentColor)
    }
}
