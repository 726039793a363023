/*
 * Reports one network request's callbacks as constraint states. Every capabilities update counts
 * as met without the capabilities being inspected, and losing the network counts as not met.
 */
package androidx.work.impl.constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** IndividualNetworkCallback: one request's connectivity as constraints states. */
class PerRequestNetworkCallback(private val onConstraintState: (ConstraintsState) -> Unit) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) =
        onConstraintState(ConstraintsState.ConstraintsMet)

    override fun onLost(network: Network) = onConstraintState(ConstraintsState.ConstraintsNotMet(7))
}
