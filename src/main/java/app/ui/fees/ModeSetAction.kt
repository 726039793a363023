/*
 * Sets modeState to a value fixed by index on each call: 0 and 2 give 1, 1 gives 0, 3 gives 2, and
 * any other index gives 3.
 */
package app.ui.fees

import androidx.compose.runtime.MutableIntState

class ModeSetAction(val modeState: MutableIntState, val index: Int) : Function0<Unit> {
    override operator fun invoke() {
        when (index) {
            0 -> modeState.intValue = 1
            1 -> modeState.intValue = 0
            2 -> modeState.intValue = 1
            3 -> modeState.intValue = 2
            else -> modeState.intValue = 3
        }
    }
}
