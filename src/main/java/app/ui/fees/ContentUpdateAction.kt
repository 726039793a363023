/*
 * Re-runs one of two ContentRenderer composables with its stored arguments and the given composer;
 * variant 0 treats argument as a composable lambda, and any other variant treats it as a String.
 */
package app.ui.fees

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContentUpdateAction(private val argument: Any, private val modifier: Modifier, private val color: Long, private val flags: Int, private val changedBits: Int, private val variant: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, unused: Int) {
        when (variant) {
            // Bit 0 is forced on in flags before updateChangedFlags is applied, while changedBits
            // is passed through unchanged.
            0 -> ContentRenderer.ContentWithColor(argument as Function2<Composer, Int, Unit>, modifier, color, composer, updateChangedFlags(flags or 1), changedBits)
            else -> ContentRenderer.TextWithColor(argument as String, modifier, color, composer, updateChangedFlags(flags or 1), changedBits)
        }
    }
}
