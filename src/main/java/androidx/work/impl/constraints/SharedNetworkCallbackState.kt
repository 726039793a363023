/*
 * Fans one network callback out to every listener in requests, which is keyed by network request
 * and guarded by lock.
 */
package androidx.work.impl.constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/** SharedNetworkCallback: one default-network callback ([callback]) serving every tracked request in [requests], under [lock]. */
object SharedNetworkCallbackState {
    /**
     * The unregister action removes requests while holding this same lock.
     */
    @JvmField val lock = Any()
    @JvmField val requests: MutableMap<NetworkRequest, (ConstraintsState) -> Unit> = LinkedHashMap()

    @JvmField val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            // Copies the entries while holding the lock and calls the listeners outside it. A
            // listener can therefore change requests without a ConcurrentModificationException.
            val listeners = synchronized(lock) { requests.entries.toList() }
            for ((request, listener) in listeners) {
                // Each request is checked against the new capabilities, so one update can report
                // some requests as met and others as not met.
                listener(if (request.canBeSatisfiedBy(capabilities)) ConstraintsState.ConstraintsMet else ConstraintsState.ConstraintsNotMet(7))
            }
        }

        override fun onLost(network: Network) {
            // A lost network marks every tracked request not met, whatever it asked for.
            val listeners = synchronized(lock) { requests.values.toList() }
            for (listener in listeners) listener(ConstraintsState.ConstraintsNotMet(7))
        }
    }
}
