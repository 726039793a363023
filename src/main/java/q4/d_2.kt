package q4

import android.net.ConnectivityManager

/** NetworkRequestConstraintController (newer WorkManager): its connectivity manager and the callback timeout. */
class d_2(@JvmField val a: ConnectivityManager, @JvmField val timeoutMs: Long = 1000L)
