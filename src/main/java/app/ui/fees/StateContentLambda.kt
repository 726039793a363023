package app.ui.fees

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.ExposedDropdownMenuDefaultsCalls

private val plainText: @Composable (String) -> Unit = { Text(it) }
private val text = plainText as ComposableLambda

/**
 * Merged composable lambdas over one state, picked by [kind]: the server field's supporting text (3, the
 * address), label (4, the Tor flag) and trailing icon (6, the menu's expanded flag); else Popup's
 * `currentContent()`, invoking the composable held in [state] (12).
 */
class StateContentLambda(private val state: MutableState<Any?>, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            3 -> text.invoke("${(state.value as String).trim()} is the default server: choose Default", composer, 0)
            4 -> text.invoke(if (state.value as Boolean) "Onion address (Tor)" else "Server address", composer, 0)
            6 -> ExposedDropdownMenuDefaultsCalls.TrailingIcon(state.value as Boolean, null, composer, 0)
            else -> (state.value as Function2<Composer, Int, Any?>).invoke(composer, 0)
        }
    }
}
