package androidx.work.impl.constraints

import androidx.work.Logger

/** WorkConstraintsTracker's log tag (private in WorkManager, built the same way). */
object WorkConstraintsTrackerLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
