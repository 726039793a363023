/*
 * Draws a material3 Switch. Switch resolves the defaulted modifier and enabled flag, then runs a
 * private composable lambda with the remaining arguments.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Switch(checked, onCheckedChange, modifier, enabled, colors) in its reduced compiled form (thumbContent and
 * interactionSource dropped); [default] holds the library's bits: 4 = modifier, 16 = enabled defaulted.
 */
object SwitchCalls {
    @JvmStatic
    fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
          colors: SwitchColors, composer: Composer, changed: Int, default: Int) {
        // Value 4 is bit 2; a null modifier also falls back to Modifier.
        val modifierOrDefault = if (default and 4 != 0 || modifier == null) Modifier else modifier
        // Value 16 is bit 4, so default = 20 gives Modifier and enabled = true. The mask 0x7e on
        // the next line keeps only the slots of checked and onCheckedChange.
        val enabledOrDefault = if (default and 16 != 0) true else enabled
        (switch as ComposableLambda).invoke(checked, onCheckedChange, modifierOrDefault, enabledOrDefault, colors, composer, changed and 0x7e)
    }

    private val switch: @Composable (Boolean, ((Boolean) -> Unit)?, Modifier, Boolean, SwitchColors) -> Unit =
        { checked, onCheckedChange, modifier, enabled, colors ->
            Switch(checked, onCheckedChange, modifier, enabled = enabled, colors = colors)
        }
}
