/*
 * Handles network callbacks in three modes chosen by kind, with owner cast to the type that mode
 * needs. In kind 0, widget connectivity is tracked through the shared
 * NetworkConnectivityReceiver.wasOffline flag: onLost sets it, and a later validated onAvailable
 * clears it, marks CacheStore stale and refreshes widgets. In kind 1, onCapabilitiesChanged and
 * onLost send ConstraintsMet or ConstraintsNotMet to a channel. In kind 2, capability changes and
 * losses are turned into a NetworkState pushed to the tracker. Any other kind falls through to the
 * superclass in onCapabilitiesChanged but is treated like kind 2 in onLost.
 */
package app.widget

import app.room.WidgetRefresher

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log

import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.NetworkState

import com.example.mempal.api.WidgetNetworkClient
import com.example.mempal.widget.NetworkConnectivityReceiver

import kotlinx.coroutines.channels.ProducerScope
import androidx.work.impl.constraints.WorkConstraintsTrackerLog
import androidx.work.impl.constraints.trackers.NetworkStateTrackerView
import androidx.work.impl.constraints.trackers.NetworkStateTrackerCalls

/**
 * The owner type must match the kind: a Context for 0, a ProducerScope<ConstraintsState> for 1, and a NetworkStateTrackerView for
 * anything else, or the first callback throws ClassCastException.
 */
class NetworkCallbacks(
    private val kind: Int,
    private val owner: Any
) : ConnectivityManager.NetworkCallback() {

    /**
     * Fixes kind to 1, so channel owners cannot be paired with a mismatched kind.
     */
    constructor(channel: ProducerScope<ConstraintsState>) : this(1, channel)

    // ════════════════════════════════════════════════════════════════════
    //  NETWORK CALLBACK OVERRIDES
    // ════════════════════════════════════════════════════════════════════

    override fun onAvailable(network: Network) {
        when (kind) {
            KIND_DEFAULT -> {
                Log.d("NetworkReceiver", "Network available")
                // If this shared manager is null, nothing happens and wasOffline stays set, so a
                // later onAvailable can still trigger the refresh.
                val connectivityManager = NetworkConnectivityReceiver.connectivityManager

                if (connectivityManager != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    // A null capabilities result compares unequal to true, so the network counts
                    // as usable only when both INTERNET and VALIDATED are present.
                    if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {

                        // Refreshes only on a transition from offline, so repeated onAvailable
                        // calls for an already-online device do no work.
                        if (NetworkConnectivityReceiver.wasOffline) {
                            Log.d("NetworkReceiver", "Internet restored, refreshing widgets")
                            // Cleared before refreshing, so a second onAvailable arriving during
                            // the refresh does not start another one.
                            NetworkConnectivityReceiver.wasOffline = false

                            WidgetNetworkClient.resetCache()

                            // Both fields are written under the same lock, so a reader holding it
                            // never sees needsRefresh set with an old timestamp; a time of 0 makes
                            // the last update look as old as possible.
                            synchronized(CacheStore.lock) {
                                CacheStore.needsRefresh = true
                                CacheStore.lastUpdateTime = 0L
                            }

                            WidgetRefresher.refreshWidgets(owner as Context)
                        }
                    }
                }
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            // Every capability change is reported as ConstraintsMet without inspecting the
            // capabilities; trySend does not suspend, and if the channel is full or closed the
            // value is dropped.
            1 -> {
                Logger.get()
                    .debug(WorkConstraintsTrackerLog.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback")
                (owner as ProducerScope<ConstraintsState>).trySend(ConstraintsState.ConstraintsMet)
            }
            2 -> {
                Logger.get().debug(NetworkStateTrackerCalls.TAG, "Network capabilities changed: $networkCapabilities")
                val tracker = owner as NetworkStateTrackerView
                // From API P onward the state is built from the capabilities passed in. For
                // example, NOT_METERED absent gives isMetered true. Older versions query the
                // active network instead.
                val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    val hasValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    val isMetered = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                    val isNotRoaming = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                    NetworkState(hasInternet, hasValidated, isMetered, isNotRoaming)
                } else {
                    NetworkStateTrackerCalls.activeNetworkState(tracker.connectivityManager)
                }
                tracker.setState(state)
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            KIND_DEFAULT -> {
                Log.d("NetworkReceiver", "Network lost")
                // Marks offline on any lost network, so the next validated onAvailable performs
                // the refresh.
                NetworkConnectivityReceiver.wasOffline = true
            }
            // Reports ConstraintsNotMet with the connectivity stop reason.
            1 -> {
                Logger.get()
                    .debug(WorkConstraintsTrackerLog.TAG, "NetworkRequestConstraintController onLost callback")
                (owner as ProducerScope<ConstraintsState>).trySend(ConstraintsState.ConstraintsNotMet(WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY))
            }
            else -> {
                Logger.get().debug(NetworkStateTrackerCalls.TAG, "Network connection lost")
                val tracker = owner as NetworkStateTrackerView
                // Rereads the active network state instead of assuming disconnection, since
                // another network may still be active.
                tracker.setState(NetworkStateTrackerCalls.activeNetworkState(tracker.connectivityManager))
            }
        }
    }

    private companion object {
        /**
         * Only kind 0 has a name; kinds 1 and 2 are compared as literals.
         */
        const val KIND_DEFAULT = 0
    }
}
