/*
 * Forwards error logging to LogUtils.log with prefix, message and tag unchanged.
 */
package common

import app.util.LogUtils

object LogUtil {
    @JvmStatic
    fun logError(prefix: String, message: String?, tag: String) = LogUtils.log(prefix, message, tag)
}
