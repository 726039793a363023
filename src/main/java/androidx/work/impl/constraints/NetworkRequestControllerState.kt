package androidx.work.impl.constraints

import android.net.ConnectivityManager

/** NetworkRequestConstraintController (newer WorkManager): its connectivity manager and the callback timeout. */
class NetworkRequestControllerState(@JvmField val connectivityManager: ConnectivityManager, @JvmField val timeoutMs: Long = 1000L)
