package q4

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.impl.constraints.ConstraintsState

/** SharedNetworkCallback: one default-network callback ([a]) serving every tracked request in [c], under [b]. */
object g_2 {
    @JvmField val b = Any()
    @JvmField val c: MutableMap<NetworkRequest, (ConstraintsState) -> Unit> = LinkedHashMap()

    @JvmField val a = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            val listeners = synchronized(b) { c.entries.toList() }
            for ((request, listener) in listeners) {
                listener(if (request.canBeSatisfiedBy(capabilities)) ConstraintsState.ConstraintsMet else ConstraintsState.ConstraintsNotMet(7))
            }
        }

        override fun onLost(network: Network) {
            val listeners = synchronized(b) { c.values.toList() }
            for (listener in listeners) listener(ConstraintsState.ConstraintsNotMet(7))
        }
    }
}
