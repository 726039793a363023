/*
 * Builds MenuItemColors with only the text colour set, from a packed colour Long.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** material3 MenuDefaults.itemColors(textColor = ...), reduced to the one colour the app sets. */
object MenuDefaultsCalls {
    @JvmStatic
    fun itemColors(textColor: Long, composer: Composer): MenuItemColors =
        @Suppress("UNCHECKED_CAST")
        (colors as Function3<Long, Composer, Int, MenuItemColors>).invoke(textColor, composer, 0)

    /**
     * Every other item colour stays at the MenuDefaults.itemColors defaults; the lambda above is
     * invoked with a zero changed mask.
     */
    private val colors: @Composable (Long) -> MenuItemColors = { textColor -> MenuDefaults.itemColors(textColor = Color(textColor.toULong())) }
}
