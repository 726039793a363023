package q4

import androidx.work.Logger

/** WorkConstraintsTracker's log tag (private in WorkManager, built the same way). */
object k_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
