/*
 * Checks that the view model's uiState follows the Tor connection that ConnectionManager drives,
 * ending with data loaded over Tor from a stub mempool server. The server serves
 * MempoolApiTest.DATA from a temp file, and system properties tell the Tor stub which ports to
 * use. While the test holds a socket on the stub's port, the view model first shows a failed error
 * and then a retrying one, with the manager CONNECTING. Closing that socket lets the load finish
 * with the expected block height.
 */
package app.connection

import android.content.Context
import android.os.Looper
import com.example.mempal.api.MempoolApiTest
import com.example.mempal.repository.SettingsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.MempoolStubServer
import stubs.TorProxy
import java.io.File
import java.net.ServerSocket

/** The view model follows the Tor state through StatusCollector and its two collectors. */
@RunWith(RobolectricTestRunner::class)
class ConnectionStateCollectorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = ConnectionManager.getInstance()
    private val dataFile = File.createTempFile("mempool", ".json").apply { writeText(MempoolApiTest.DATA) }
    private val server = MempoolStubServer(dataFile).start()

    /**
     * Tor is stopped before the server it talks to, and both properties are cleared because system
     * properties are JVM-wide and would leak into later tests.
     */
    @After
    fun tearDown() {
        manager.stopTor(context)
        server.stop()
        dataFile.delete()
        System.clearProperty(TorProxy.PORT_PROPERTY)
        System.clearProperty(TorProxy.ONION_PROPERTY)
    }

    /**
     * Polls for up to 10 seconds of real time, idling the paused main looper between checks so
     * posted state updates run. The last idle flushes work posted after the condition turned true.
     * A timeout does not fail here, so the assert after each call reports the miss.
     */
    private fun runMainUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun torStatesShowInTheViewModelAndConnectingLoadsTheDataOverTor() {
        SettingsRepository.getInstance(context).saveApiUrl(SettingsRepository.DEFAULT_API_URL)
        System.setProperty(TorProxy.ONION_PROPERTY, server.port.toString())
        // ServerSocket(0) takes a free port and keeps it bound until it is closed, so the stub's
        // port setting names a port already in use.
        val blocker = ServerSocket(0)
        System.setProperty(TorProxy.PORT_PROPERTY, blocker.localPort.toString())
        val viewModel = ApiRequester(RuntimeEnvironment.getApplication())

        manager.startTor(context)
        val failed = ErrorState("Connection failed. Check server settings.", false)
        runMainUntil { viewModel.uiState.value == failed }
        assertEquals(failed, viewModel.uiState.value)

        val retrying = ErrorState("Connecting to Tor network...", true)
        runMainUntil { viewModel.uiState.value == retrying }
        assertEquals(retrying, viewModel.uiState.value)
        assertEquals(ConnectionState.CONNECTING, manager.connectionState.value)

        // Freeing the held port is the only change before the view model is expected to reach
        // SuccessState(false) with the served height.
        blocker.close()
        runMainUntil { viewModel.uiState.value == SuccessState(false) }
        assertEquals(SuccessState(false), viewModel.uiState.value)
        assertEquals(858820, viewModel.blockHeight.value)
    }
}
