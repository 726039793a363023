/*
 * Runs the ConnectionManager from getInstance against a local MempoolStubServer fed from a
 * temporary JSON file, with the proxy's port and onion target set through system properties. Tests
 * watch the manager by polling its state flow. tearDown stops the proxy, the server and the file
 * and clears both properties, because every test uses that same instance.
 */
package app.connection

import android.content.Context
import com.example.mempal.api.NetworkClient
import com.example.mempal.api.MempoolApiTest
import com.example.mempal.repository.SettingsRepository
import app.ui.fees.testServerConnection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.MempoolStubServer
import stubs.TorProxy
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConnectionManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = ConnectionManager.getInstance()
    private val dataFile = File.createTempFile("mempool", ".json").apply { writeText(MempoolApiTest.DATA) }
    private val server = MempoolStubServer(dataFile).start()

    @After
    fun tearDown() {
        manager.stopTor(context)
        server.stop()
        dataFile.delete()
        System.clearProperty(TorProxy.PORT_PROPERTY)
        System.clearProperty(TorProxy.ONION_PROPERTY)
    }

    /**
     * Polls every 20 ms until the state matches or the timeout passes, then asserts, so a timeout
     * fails showing the last state seen.
     */
    private fun awaitState(expected: ConnectionState, timeoutMillis: Long = 10_000) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (manager.connectionState.value != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(expected, manager.connectionState.value)
    }

    @Test
    fun enablingTorRoutesRequestsThroughTheProxyAndDisablingStopsIt() = runBlocking {
        // Points the proxy's onion route at the server's port.
        System.setProperty(TorProxy.ONION_PROPERTY, server.port.toString())
        val seen = Collections.synchronizedList(mutableListOf<ConnectionState>())
        // Samples the state about every millisecond on another thread, so the brief CONNECTING
        // state is caught as well as CONNECTED.
        val watcher = Thread { while (!Thread.interrupted()) { seen += manager.connectionState.value; try { Thread.sleep(1) } catch (e: InterruptedException) { break } } }
        watcher.start()
        manager.setTorEnabled(context, true)
        awaitState(ConnectionState.CONNECTED)
        watcher.interrupt()
        assertTrue(seen.distinct().containsAll(listOf(ConnectionState.CONNECTING, ConnectionState.CONNECTED)))
        assertTrue(SettingsRepository(context).isTorEnabled())

        // The default server is reached by its onion address, which only the proxy can route (to the stand-in).
        assertEquals(858820, NetworkClient.mempoolApi.getBlockHeight().body())

        // Taken before disabling, so the test can then check that nothing accepts on it.
        val proxyAddress = manager.address
        manager.setTorEnabled(context, false)
        assertEquals(ConnectionState.DISCONNECTED, manager.connectionState.value)
        assertFalse(manager.isTorEnabled())
        // A connect within 500 ms must throw IOException, showing the proxy is closed.
        assertTrue(runCatching { Socket().use { it.connect(proxyAddress, 500) } }.exceptionOrNull() is IOException)
    }

    @Test
    fun failedStartShowsErrorThenRetriesWithBackoffUntilConnected() {
        // An open socket on the proxy's configured port is expected to make the start fail.
        val blocker = ServerSocket(0)
        System.setProperty(TorProxy.PORT_PROPERTY, blocker.localPort.toString())
        manager.startTor(context)
        awaitState(ConnectionState.ERROR)
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for at least two retries; between tries the state is expected back at
        // CONNECTING.
        while (manager.attempts < 2 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(manager.attempts >= 2)
        assertEquals(ConnectionState.CONNECTING, manager.connectionState.value)

        // Freeing the port lets a later retry connect, which resets attempts to 0.
        blocker.close()
        awaitState(ConnectionState.CONNECTED)
        assertEquals(0, manager.attempts)
    }

    @Test
    fun testConnectionAnswersForTheStandInAndAClosedPort() = runBlocking {
        // Binding and closing a socket gives a port nothing listens on.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertTrue(manager.testConnection(server.url))
        assertFalse(manager.testConnection("http://127.0.0.1:$closedPort"))
    }

    @Test
    fun serverTestGivesUpOnAServerThatNeverAnswers() {
        // The socket is bound but never accepts, so connections queue and no reply comes; the
        // server test must still return false within 12 s.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { silent ->
            val test = CompletableFuture.supplyAsync { runBlocking { testServerConnection(manager, "http://127.0.0.1:${silent.localPort}") } }
            assertFalse(test.get(12, TimeUnit.SECONDS))
        }
    }
}
