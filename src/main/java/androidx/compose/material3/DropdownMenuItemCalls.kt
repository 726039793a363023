/*
 * Forwards a reduced DropdownMenuItem call to MenuCalls.dropdownMenuItem, keeping the caller's
 * changed and default masks.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** material3 DropdownMenuItem(text, onClick, modifier, enabled, colors, contentPadding); without icons and interaction source. */
object DropdownMenuItemCalls {
    /**
     * MenuCalls adds the default bits for both icons and the interaction source, so callers set
     * only their own bits.
     */
    @JvmStatic
    fun DropdownMenuItem(
        text: ComposableLambda, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: MenuItemColors,
        contentPadding: PaddingValues, composer: Composer, changed: Int, default: Int
    ) = MenuCalls.dropdownMenuItem(text, onClick, modifier, enabled, colors, contentPadding, composer, changed, default)
}
