@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.runtime.snapshots

import java.util.concurrent.atomic.AtomicReference

/** SnapshotKt's global-snapshot pieces: the lock, the current global snapshot (viewed as [GlobalSnapshotView]), its advance. */
object GlobalSnapshotCalls {
    private val snapshotKt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    private val current = snapshotKt.getDeclaredField("currentGlobalSnapshot").apply { isAccessible = true }
        .get(null) as AtomicReference<*>
    private val advance = snapshotKt.getDeclaredMethod("advanceGlobalSnapshot").apply { isAccessible = true }

    @JvmField val snapshotLock: Any = lock

    @JvmField val currentGlobalSnapshot = Current()

    /** The current global snapshot, read through [GlobalSnapshotView]. */
    class Current {
        fun get(): GlobalSnapshotView = GlobalSnapshotView(current.get()!!)
    }

    @JvmStatic fun advanceGlobalSnapshot() {
        advance.invoke(null)
    }
}
