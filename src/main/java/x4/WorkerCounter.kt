package x4

import androidx.work.Logger

/** ConstraintTrackingWorker's log tag (private in WorkManager, built the same way). */
object WorkerCounter {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
