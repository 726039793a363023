/*
 * Checks a custom server URL in a coroutine and reports the outcome through shared Compose state.
 * checkingState is true while the work runs. errorState ends as null when nothing was checked,
 * false when the wait for a connection ran out, and otherwise holds the result of the server test.
 * When the Tor flag is set, the check first waits for the connection status to reach CONNECTED
 * before testing.
 */
package app.ui.fees

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.connection.ConnectionManager
import app.connection.ConnectionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ConnectionPollingCoroutine(
    private val viewModel: ConnectionManager,
    private val selectedNetwork: MutableIntState,
    private val urlState: MutableState<Any?>,
    private val checkingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val torEnabledState: MutableState<Any?>,
    private val connectionStatus: State<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (selectedNetwork.intValue != 1 || (urlState.value as String).length <= 0 || (!(urlState.value as String).startsWith("http://", false) && !(urlState.value as String).startsWith("https://", false))) {
            errorState.value = null
            checkingState.value = false
            return
        }
        checkingState.value = true
        errorState.value = null
        val baseDelay = if ((urlState.value as String).contains(".onion")) 1000L else 500L
        delay(baseDelay)
        if (ConnectionSettings.isFlagSet(torEnabledState)) {
            var isReady = connectionStatus.value == ConnectionState.CONNECTED
            if (!isReady) {
                var waited = 0L
                val maxWaitMs = 10000L
                val pollIntervalMs = 500L
                // Polls every 500 ms for at most 10000 ms, so there are up to 20 checks before
                // giving up.
                while (!isReady && waited < maxWaitMs) {
                    delay(pollIntervalMs)
                    waited += pollIntervalMs
                    isReady = viewModel.status.value == ConnectionState.CONNECTED
                }
            }
            if (!isReady) {
                errorState.value = false
                checkingState.value = false
                return
            }
        }
        var proxyWorks = false
        var attempt = 0
        val maxAttempts = 3
        // Makes up to three tests, with a 500 ms pause after each failure except the last, so a
        // server that never answers costs at most two pauses.
        while (attempt < maxAttempts && !proxyWorks) {
            proxyWorks = ConnectionSettings.testServerConnection(viewModel, urlState.value as String)
            if (!proxyWorks && attempt < maxAttempts - 1) {
                delay(500L)
            }
            attempt++
        }
        errorState.value = proxyWorks
        checkingState.value = false
    }
}
