package androidx.work.impl.constraints

import android.net.ConnectivityManager
import android.net.NetworkRequest
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The network constraint's unregister actions: 3 drops an individual callback if it was registered,
 * 4 drops a request from the shared callback and unregisters that when no request is left.
 */
class UnregisterNetworkCallbackAction(private val first: Any?, private val manager: ConnectivityManager, private val callback: ConnectivityManager.NetworkCallback,
           private val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> if ((first as Ref.BooleanRef).element) manager.unregisterNetworkCallback(callback)
            else -> synchronized(SharedNetworkCallbackState.lock) {
                SharedNetworkCallbackState.requests.remove(first as NetworkRequest)
                if (SharedNetworkCallbackState.requests.isEmpty()) manager.unregisterNetworkCallback(callback)
            }
        }
    }
}
