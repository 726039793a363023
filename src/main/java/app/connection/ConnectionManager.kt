package app.connection

import android.content.Context
import com.example.mempal.api.NetworkClient
import com.example.mempal.repository.SettingsRepository
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import stubs.TorProxy

/**
 * Starts and stops Tor (its SOCKS proxy, in-process), keeps whether it is enabled in the settings, and reconnects
 * with backoff (ReconnectLoopCoroutine) while a start fails.
 */
class ConnectionManager private constructor() {
    @JvmField
    val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val status: StateFlow<ConnectionState> get() = connectionState

    val baseDelayMillis = 1_000L
    val firstDelayMillis = 500L
    val maxDelayMillis = 60_000L
    val fastRetryLimit = 3
    val maxAttempts = 10
    val staleAfterMillis = 120_000L
    @Volatile var attempts = 0
    @Volatile var fastRetry = true
    @Volatile var lastConnectTime = 0L

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null
    @Volatile private var proxy: TorProxy? = null
    @Volatile private var enabled = false
    @Volatile private var appContext: Context? = null

    /** True while Tor is on and its proxy runs: the API clients then go through [address]. */
    val isProxyActive: Boolean get() = enabled && proxy != null

    /** The SOCKS address of the running proxy. */
    val address: SocketAddress
        get() = InetSocketAddress(InetAddress.getLoopbackAddress(), proxy?.port ?: 0)

    /** Reads the saved Tor setting and starts Tor when it is on. */
    fun initialize(context: Context) {
        appContext = context.applicationContext
        enabled = SettingsRepository.getInstance(context).isTorEnabled()
        if (enabled) startTor(context)
    }

    fun isTorEnabled(): Boolean = enabled

    fun setTorEnabled(context: Context, enabled: Boolean) {
        if (enabled) startTor(context) else stopTor(context)
    }

    /** Turns Tor on (saved) and connects; a failed start shows ERROR and retries with backoff. */
    @Synchronized
    fun startTor(context: Context) {
        appContext = context.applicationContext
        enabled = true
        SettingsRepository.getInstance(context).saveTorEnabled(true)
        if (job?.isActive == true || connectionState.value == ConnectionState.CONNECTED) return
        connectionState.value = ConnectionState.CONNECTING
        job = scope.launch {
            try {
                connect()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                connectionState.value = ConnectionState.ERROR
                ReconnectLoopCoroutine(this@ConnectionManager, null).invoke(this)
            }
        }
    }

    /** Turns Tor off (saved), stops the proxy and points the API client straight at the server. */
    @Synchronized
    fun stopTor(context: Context) {
        enabled = false
        SettingsRepository.getInstance(context).saveTorEnabled(false)
        job?.cancel()
        job = null
        reconnect(true)
        connectionState.value = ConnectionState.DISCONNECTED
        NetworkClient.initialize(context)
    }

    fun start(context: Context) = startTor(context)

    fun stop(context: Context) = stopTor(context)

    /** Drops the running proxy so that the next connect attempt starts a new one. */
    fun reconnect(resetAttempts: Boolean) {
        proxy?.stop()
        proxy = null
        if (resetAttempts) attempts = 0
    }

    /** Applies a changed server: Tor reconnects when on, otherwise the API client is rebuilt. */
    suspend fun reconnect(context: Context) {
        appContext = context.applicationContext
        if (!enabled) {
            NetworkClient.initialize(context)
            return
        }
        job?.cancelAndJoin()
        reconnect(true)
        startTor(context)
    }

    /** One connect attempt: starts the proxy, checks its port and rebuilds the API client over it. */
    suspend fun connect(): Boolean {
        val running = proxy ?: TorProxy().start().also { proxy = it }
        // stopTor may have cancelled this attempt while the proxy was starting
        if (!currentCoroutineContext().isActive) reconnect(false)
        currentCoroutineContext().ensureActive()
        if (ServiceActionCoroutine(this, null, 0).invoke(null) != true) throw IOException("Tor SOCKS port ${running.port} not reachable")
        attempts = 0
        fastRetry = true
        appContext?.let { NetworkClient.initialize(it) }
        connectionState.value = ConnectionState.CONNECTED
        return true
    }

    /** True when [url]'s API answers (through Tor when it is connected). */
    suspend fun testConnection(url: String): Boolean = try {
        ConnectionChecker.check(ConnectionChecker(url), false)
    } catch (e: Exception) {
        false
    }

    companion object {
        private val instance = ConnectionManager()

        @JvmStatic
        fun getInstance(): ConnectionManager = instance
    }
}
