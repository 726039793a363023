/*
 * Forwards the internal DropdownMenuItemContent call to MenuCalls, which fills the icon and
 * interaction-source slots with null.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** material3 MenuKt.DropdownMenuItemContent (internal), reduced (no icons, default interaction source). */
object DropdownMenuItemContentCalls {
    /**
     * There is no default mask here, so the caller's changed mask is passed on as it is and every
     * argument is used as given.
     */
    @JvmStatic
    fun DropdownMenuItemContent(
        text: ComposableLambda, onClick: () -> Any?, modifier: Modifier, enabled: Boolean, colors: MenuItemColors,
        contentPadding: PaddingValues, composer: Composer, changed: Int
    ) = MenuCalls.dropdownMenuItemContent(text, onClick, modifier, enabled, colors, contentPadding, composer, changed)
}
