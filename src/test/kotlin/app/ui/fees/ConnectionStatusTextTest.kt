/*
 * Checks which banner message ConnectionStatusText yields for combinations of connection status,
 * Tor requirement and Tor state, server reachability, retry attempts and a known last block
 * height. Each case builds the object from fresh states and invokes it once, and null means no
 * banner is shown.
 */
package app.ui.fees

import androidx.compose.runtime.mutableStateOf
import app.connection.ConnectionManager
import app.connection.ConnectionState
import app.connection.ErrorState
import app.connection.LoadingState
import app.connection.SuccessState
import com.example.mempal.api.FeeRates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConnectionStatusTextTest {
    /**
     * lastBlockHeight is static state that the test sets, so it is cleared here to keep it out of
     * other tests.
     */
    @After fun forget() { MergedStatics.lastBlockHeight = null }

    private fun text(
        status: app.connection.ConnectionStatus, requiresTor: Boolean = false, tor: ConnectionState = ConnectionState.DISCONNECTED,
        reachable: Boolean = true, attempts: Int? = null,
    ): String? = ConnectionStatusText(
        ConnectionManager.getInstance(), status, requiresTor, mutableStateOf(attempts), mutableStateOf<FeeRates?>(null),
        mutableStateOf(tor), mutableStateOf(reachable)
    ).invoke()

    @Test
    fun bannerTextByPriority() {
        assertNull(text(SuccessState(false), reachable = false))
        assertNull(text(LoadingState, reachable = false, attempts = 2))
        assertEquals("Connecting to Tor network...", text(LoadingState, requiresTor = true, tor = ConnectionState.CONNECTING))
        assertEquals("Connecting to server...", text(LoadingState, reachable = false))
        assertEquals("HTTP 500", text(ErrorState("HTTP 500", false)))
        assertEquals("Connecting to server...", text(SuccessState(true)))
        assertNull(text(LoadingState))
        // Once a block height is known, the same inputs switch to the Waiting and Reconnecting
        // wordings checked below.
        MergedStatics.lastBlockHeight = 840_000
        assertEquals("Waiting for Tor connection...", text(LoadingState, requiresTor = true))
        assertEquals("Reconnecting to server...", text(SuccessState(true)))
    }
}
