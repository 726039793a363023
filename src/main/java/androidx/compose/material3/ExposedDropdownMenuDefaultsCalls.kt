/*
 * Forwards TrailingIcon calls to MenuCalls.trailingIcon.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 ExposedDropdownMenuDefaults.TrailingIcon(expanded, modifier). */
object ExposedDropdownMenuDefaultsCalls {
    /**
     * MenuCalls marks the modifier as defaulted when it is null.
     */
    fun TrailingIcon(expanded: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        MenuCalls.trailingIcon(expanded, modifier, composer, changed)
}
