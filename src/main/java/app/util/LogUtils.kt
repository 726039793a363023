package app.util

import android.util.Log

object LogUtils {
    /** Logs [prefix] + [message] as an error under [tag]. */
    @JvmStatic
    fun log(prefix: String, message: String?, tag: String) {
        Log.e(tag, prefix + message)
    }
}
