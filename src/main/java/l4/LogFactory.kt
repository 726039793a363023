package l4

import androidx.work.Logger

/** WorkManager's [Logger]. */
object LogFactory {
    fun get(): Logger = Logger.get()
}
