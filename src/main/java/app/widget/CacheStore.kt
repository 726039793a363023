package app.widget

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.example.mempal.widget.NetworkConnectivityReceiver

/**
 * Freshness of the widgets' data. A network return or a power-save change marks it stale
 * ([needsRefresh], [lastUpdateTime] 0) before the widgets refresh.
 */
object CacheStore {
    val lock = Any()

    @Volatile
    var needsRefresh = false

    @Volatile
    var lastUpdateTime = 0L

    /**
     * Starts watching what makes the data stale, once per process: the default network (a
     * [NetworkCallbacks] of kind 0) and power-save mode changes (a [PowerSaveModeReceiver]).
     */
    fun initialize(context: Context) {
        synchronized(NetworkConnectivityReceiver.lock) {
            if (NetworkConnectivityReceiver.started) return
            val appContext = context.applicationContext
            val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            NetworkConnectivityReceiver.connectivityManager = connectivityManager
            NetworkConnectivityReceiver.networkCallback = NetworkCallbacks(0, appContext).also {
                connectivityManager.registerDefaultNetworkCallback(it)
            }
            NetworkConnectivityReceiver.powerSaveReceiver = PowerSaveModeReceiver().also {
                ContextCompat.registerReceiver(
                    appContext, it, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
            NetworkConnectivityReceiver.started = true
        }
    }
}
