package com.example.mempal.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/** The app's API client, built for the server saved in the settings. */
object NetworkClient {
    private val initialized = MutableStateFlow(false)
    private val networkAvailable = MutableStateFlow(true)
    private var networkCallbackRegistered = false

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

    internal fun createApi(url: String): MempoolApi {
        val http = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(url.trimEnd('/') + "/")
            .client(http)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MempoolApi::class.java)
    }

    private fun registerNetworkCallback(context: Context) {
        if (networkCallbackRegistered) return
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networkAvailable.value = true
            }

            override fun onLost(network: Network) {
                networkAvailable.value = WidgetNetworkClient.isNetworkAvailable(context)
            }
        })
        networkCallbackRegistered = true
    }
}
