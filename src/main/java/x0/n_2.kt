@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package x0

import androidx.compose.runtime.snapshots.lock
import java.util.concurrent.atomic.AtomicReference

/** SnapshotKt's global-snapshot pieces: the lock, the current global snapshot (viewed as [b_2]), its advance. */
object n_2 {
    private val snapshotKt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    private val current = snapshotKt.getDeclaredField("currentGlobalSnapshot").apply { isAccessible = true }
        .get(null) as AtomicReference<*>
    private val advance = snapshotKt.getDeclaredMethod("advanceGlobalSnapshot").apply { isAccessible = true }

    @JvmField val b: Any = lock

    @JvmField val i = Current()

    /** The current global snapshot, read through [b_2]. */
    class Current {
        fun get(): b_2 = b_2(current.get()!!)
    }

    @JvmStatic fun a() {
        advance.invoke(null)
    }
}
