package app.background

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda

class StateCheckLambda(
    val state: SelectionState?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Kinds 0 and 1 both return false for a null state and otherwise defer to kind 2. Any other
     * kind throws on a null state.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                state?.let {
                    StateCheckLambda(
                        kind = 2,
                        state = it,
                    ).invoke() as Boolean
                } ?: false
            1 ->
                state?.let {
                    StateCheckLambda(
                        kind = 2,
                        state = it,
                    ).invoke() as Boolean
                } ?: false
            else ->
                state!!.let {
                    // Compares the selected value with the one held by the current result, if any
                    val selectedKey = it.selected
                    val selectedName = (it.valueState.value as TextLayoutResult?)?.layoutInput?.text
                    // When there is no held result, this matches only a null selection.
                    selectedKey == selectedName
                }
        }
}
