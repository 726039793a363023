package l4

import androidx.work.Logger

/** WorkManager's [Logger]. */
object x_2 {
    fun e(): Logger = Logger.get()
}
