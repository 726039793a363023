/*
 * Click handler for a fee preset menu. It reports the chosen label to onSelect and then collapses
 * the menu through FeeRateSection.setExpanded.
 */
package app.ui.fees

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class PresetSelectionAction(
    val onSelect: (String) -> Unit,
    val expanded: MutableState<Boolean>,
    val option: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Options 0 to 2 map to Next Block, 3 Blocks and 6 Blocks; any other value, such as 3 or
        // -1, selects Custom.
        when (option) {
            0 -> {
                // In every branch onSelect runs before the menu is closed.
                onSelect("Next Block")
                FeeRateSection.setExpanded(expanded, false)
            }

            1 -> {
                onSelect("3 Blocks")
                FeeRateSection.setExpanded(expanded, false)
            }

            2 -> {
                onSelect("6 Blocks")
                FeeRateSection.setExpanded(expanded, false)
            }

            else -> {
                onSelect("Custom")
                FeeRateSection.setExpanded(expanded, false)
            }
        }
    }
}
