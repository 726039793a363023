package androidx.work.impl.workers

import androidx.work.Logger

/** ConstraintTrackingWorker's log tag (private in WorkManager, built the same way). */
object ConstraintTrackingWorkerLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
