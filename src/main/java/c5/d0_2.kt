package c5

import android.net.ConnectivityManager
import android.net.NetworkRequest
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The network constraint's unregister actions: 3 drops an individual callback if it was registered,
 * 4 drops a request from the shared callback and unregisters that when no request is left.
 */
class d0_2(private val first: Any?, private val manager: ConnectivityManager, private val callback: ConnectivityManager.NetworkCallback,
           private val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> if ((first as Ref.BooleanRef).element) manager.unregisterNetworkCallback(callback)
            else -> synchronized(q4.g_2.b) {
                q4.g_2.c.remove(first as NetworkRequest)
                if (q4.g_2.c.isEmpty()) manager.unregisterNetworkCallback(callback)
            }
        }
    }
}
