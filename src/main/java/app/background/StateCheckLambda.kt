package app.background

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda

class StateCheckLambda(
    val state: TextLinkScope?,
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
                    // Compares the text with the one the current layout result was made for, if any
                    val text = it.text
                    val layoutText = (it.textLayoutResult.value as TextLayoutResult?)?.layoutInput?.text
                    // When there is no layout result, this matches only a null text.
                    text == layoutText
                }
        }
}
