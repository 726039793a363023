package com.example.mempal.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.connection.ConnectionManager
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit

/** The app's API client, built for the server saved in the settings. */
object NetworkClient {
    const val ONION_API_URL = "http://mempoolhqx4isw62xs7abwphsq7ldayuidyx2v2oethdhhj6mlo2r6ad.onion"

    private val initialized = MutableStateFlow(false)
    private val networkAvailable = MutableStateFlow(true)
    private var callbackContext: Context? = null

    /** True once [mempoolApi] points at the saved server. */
    val isInitialized: StateFlow<Boolean> = initialized.asStateFlow()

    /** The base URL [mempoolApi] was last built for. */
    @Volatile
    var activeUrl: String? = null
        private set

    @Volatile
    var mempoolApi: MempoolApi = createApi(SettingsRepository.DEFAULT_API_URL)
        private set

    fun isNetworkAvailable(): Flow<Boolean> = networkAvailable

    /** (Re)builds [mempoolApi] for the saved server URL and starts following the network state. */
    fun initialize(context: Context) {
        val appContext = context.applicationContext
        initialized.value = false
        val url = SettingsRepository.getInstance(appContext).getApiUrl()
        mempoolApi = createApi(url)
        activeUrl = url
        networkAvailable.value = WidgetNetworkClient.isNetworkAvailable(appContext)
        registerNetworkCallback(appContext)
        initialized.value = true
    }

    /** A client for [url] alone, e.g. to test a server before saving it; testnet uses the server's /testnet API. */
    fun createTestClient(url: String, isTestnet: Boolean): MempoolApi =
        createApi(if (isTestnet) url.trimEnd('/') + "/testnet" else url)

    /** A client for [url]; while Tor runs it goes through Tor, the default server by its onion address. */
    internal fun createApi(url: String): MempoolApi {
        val tor = ConnectionManager.getInstance()
        val overTor = tor.isProxyActive
        val http = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .apply { if (overTor) proxy(Proxy(Proxy.Type.SOCKS, tor.address)) }
            .build()
        val baseUrl = if (overTor && url == SettingsRepository.DEFAULT_API_URL) ONION_API_URL else url
        return Retrofit.Builder()
            .baseUrl(baseUrl.trimEnd('/') + "/")
            .client(http)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MempoolApi::class.java)
    }

    private fun registerNetworkCallback(context: Context) {
        if (callbackContext === context) return
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networkAvailable.value = true
            }

            override fun onLost(network: Network) {
                networkAvailable.value = WidgetNetworkClient.isNetworkAvailable(context)
            }
        })
        callbackContext = context
    }
}
