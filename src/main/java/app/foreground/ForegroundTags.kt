package app.foreground

import androidx.work.Logger

/** WorkForeground's log tag (private in WorkManager, built the same way). */
object ForegroundTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")
}
