/*
 * Forwards a prefixed, tagged log message to LogUtils through a static entry point.
 */
package app.background

import app.util.LogUtils

object LogHelper {
    @JvmStatic
    fun log(prefix: String, message: String?, tag: String) = LogUtils.log(prefix, message, tag)
}
