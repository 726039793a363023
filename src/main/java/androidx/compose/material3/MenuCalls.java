/*
 * Calls compiled material3 menu composables with explicit composer, changed and default arguments,
 * filling the icon and interaction-source slots with null. DropdownMenuItemCalls,
 * DropdownMenuItemContentCalls and ExposedDropdownMenuDefaultsCalls forward here.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compiled material3 menu composables, called with $changed and $default as compiled Kotlin does. */
final class MenuCalls {
    private MenuCalls() {}

    /**
     * In DropdownMenuItem's parameter order, leadingIcon is bit 3, trailingIcon bit 4 and
     * interactionSource bit 8, so those nulls are marked as defaulted. For example, defaults = 4
     * becomes 4 | 8 | 16 | 256 = 284.
     */
    @SuppressWarnings("unchecked")
    static void dropdownMenuItem(Object text, Function0<?> onClick, Modifier modifier, boolean enabled, MenuItemColors colors,
                                 PaddingValues padding, Composer composer, int changed, int defaults) {
        AndroidMenu_androidKt.DropdownMenuItem((Function2<? super Composer, ? super Integer, Unit>) text,
            (Function0<Unit>) onClick, modifier, null, null, enabled, colors, padding, null, composer, changed,
            defaults | (1 << 3) | (1 << 4) | (1 << 8));
    }

    /** MenuKt.DropdownMenuItemContent (internal): no leading/trailing icon, the default interaction source. */
    @SuppressWarnings("unchecked")
    static void dropdownMenuItemContent(Object text, Function0<?> onClick, Modifier modifier, boolean enabled,
                                        MenuItemColors colors, PaddingValues padding, Composer composer, int changed) {
        // This internal form takes no default mask, so the nulls reach the library as the icons
        // and interaction source themselves.
        MenuKt.DropdownMenuItemContent((Function2<? super Composer, ? super Integer, Unit>) text, (Function0<Unit>) onClick,
            modifier, null, null, enabled, colors, padding, null, composer, changed);
    }

    static void trailingIcon(boolean expanded, Modifier modifier, Composer composer, int changed) {
        // A null modifier sets bit 1 (value 2) so that TrailingIcon uses its own default modifier
        // instead of the null.
        ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(expanded, modifier, composer, changed, modifier == null ? 2 : 0);
    }
}
