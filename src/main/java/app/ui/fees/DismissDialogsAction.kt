package app.ui.fees

import androidx.compose.runtime.MutableState

/**
 * Merged click lambdas over two Boolean states. Kind 5 closes a dialog: it clears both flags (the shown dialog
 * and the one that asked for it).
 */
class DismissDialogsAction(private val shown: MutableState<Any?>, private val requested: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                shown.value = false
                requested.value = false
            }
        }
    }
}
