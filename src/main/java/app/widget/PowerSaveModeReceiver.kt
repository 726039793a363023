/*
 * Listens for power-save mode changes and acts only when the mode differs from the value last
 * stored in NetworkConnectivityReceiver.lastPowerSaveMode. On a change, it stores the new mode,
 * marks CacheStore stale under its lock, clears the network client cache and refreshes the
 * widgets.
 */
package app.widget

import app.room.WidgetRefresher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.util.Log

import com.example.mempal.api.WidgetNetworkClient
import com.example.mempal.widget.NetworkConnectivityReceiver

class PowerSaveModeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == PowerManager.ACTION_POWER_SAVE_MODE_CHANGED) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val isPowerSaveMode = powerManager.isPowerSaveMode

            // A repeated broadcast carrying the same mode does nothing, which avoids redundant
            // refreshes.
            if (isPowerSaveMode != NetworkConnectivityReceiver.lastPowerSaveMode) {
                Log.d("NetworkReceiver", "Power save mode changed: $isPowerSaveMode")
                NetworkConnectivityReceiver.lastPowerSaveMode = isPowerSaveMode

                synchronized(CacheStore.lock) {
                    CacheStore.needsRefresh = true
                    CacheStore.lastUpdateTime = 0L 
                }

                WidgetNetworkClient.resetCache()
                WidgetRefresher.refreshWidgets(context)
            }
        }
    }
}
