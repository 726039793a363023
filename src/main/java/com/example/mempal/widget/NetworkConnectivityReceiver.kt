/*
 * Refreshes the widgets when the device comes back online or when power-save mode changes, as
 * reported by system broadcasts. In either case it clears the network client's cache, marks
 * CacheStore stale under CacheStore.lock, and asks WidgetRefresher to update all widgets. The last
 * connectivity and power-save states live in companion fields rather than instance fields, so they
 * persist between calls to onReceive.
 */
package com.example.mempal.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.PowerManager
import android.util.Log
import app.room.WidgetRefresher
import app.widget.CacheStore
import app.widget.NetworkCallbacks
import app.widget.PowerSaveModeReceiver
import com.example.mempal.api.WidgetNetworkClient

class NetworkConnectivityReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Set only when a connectivity broadcast finds no network. A refresh runs only on the
         * offline-to-online transition, so repeated broadcasts reporting an available network do
         * nothing.
         */
        @Volatile
        var wasOffline = false

        /**
         * Starts false, so the first broadcast that reports power save off triggers no refresh,
         * while one that reports it on does.
         */
        @Volatile
        var lastPowerSaveMode = false

        @Volatile
        var started = false

        @Volatile
        var refreshPending = false

        var networkCallback: NetworkCallbacks? = null
        var powerSaveReceiver: PowerSaveModeReceiver? = null
        var connectivityManager: ConnectivityManager? = null

        val lock = Any()
    }

    override fun onReceive(context: Context, intent: Intent) {

        when (intent.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                val isNetworkAvailable = WidgetNetworkClient.isNetworkAvailable(context)

                // Clearing wasOffline here makes only the first broadcast after an outage refresh
                // the widgets.
                if (isNetworkAvailable && wasOffline) {
                    Log.d("NetworkReceiver", "Internet restored (via broadcast), refreshing widgets")
                    wasOffline = false

                    WidgetNetworkClient.resetCache()

                    // Invalidate cached data so the next update fetches fresh values
                    synchronized(CacheStore.lock) {
                        CacheStore.needsRefresh = true
                        CacheStore.lastUpdateTime = 0
                    }

                    WidgetRefresher.updateAllWidgets(context)
                } else if (!isNetworkAvailable) {
                    wasOffline = true
                }
            }
            PowerManager.ACTION_POWER_SAVE_MODE_CHANGED -> {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val isPowerSaveMode = powerManager.isPowerSaveMode

                // Only a real change of state refreshes the widgets, so duplicate broadcasts
                // carrying the same mode are ignored.
                if (isPowerSaveMode !=lastPowerSaveMode) {
                    Log.d("NetworkReceiver", "Power save mode changed (via broadcast): $isPowerSaveMode")
                    lastPowerSaveMode = isPowerSaveMode

                    // Uses the same invalidation as the connectivity case, but here the client
                    // cache is cleared after CacheStore rather than before it.
                    synchronized(CacheStore.lock) {
                        CacheStore.needsRefresh = true
                        CacheStore.lastUpdateTime = 0
                    }

                    WidgetNetworkClient.resetCache()

                    WidgetRefresher.updateAllWidgets(context)
                }
            }
        }
    }
}
