/*
 * Click handler for one fee-rate option. Index 0, 1 and 2 choose NEXT_BLOCK, THREE_BLOCKS and
 * SIX_BLOCKS, and any other index chooses DAY_BLOCKS. The menu is then collapsed through
 * expandedState.
 */
package app.ui.fees

import androidx.compose.runtime.MutableState
import com.example.mempal.model.FeeRateType

import kotlin.jvm.internal.Lambda

class FeeRateSelector(
    private val onSelect: SettingsUpdateLambda,
    private val expandedState: MutableState<Boolean>,
    private val index: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (index) {
            0 -> onSelect(FeeRateType.NEXT_BLOCK)
            1 -> onSelect(FeeRateType.THREE_BLOCKS)
            2 -> onSelect(FeeRateType.SIX_BLOCKS)
            else -> onSelect(FeeRateType.DAY_BLOCKS)
        }
        SettingsComposables.setExpanded(expandedState, false)
        return Unit
    }
}
