package com.example.mempal.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.example.mempal.repository.SettingsRepository

/** The widgets' API client: built once for the saved server and kept until [resetCache]. */
object WidgetNetworkClient {
    @Volatile
    private var cached: MempoolApi? = null

    fun getMempoolApi(context: Context): MempoolApi =
        cached ?: NetworkClient.createApi(SettingsRepository.getInstance(context).getApiUrl()).also { cached = it }

    fun resetCache() {
        cached = null
    }

    /** True when the active network has validated internet access. */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
