package androidx.compose.ui.platform

import java.util.concurrent.atomic.AtomicBoolean

/** GlobalSnapshotManager (internal object): its private `sent` flag, the real one. */
object GlobalSnapshotManagerCalls {
    @JvmField val sent: AtomicBoolean = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager").let { managerClass ->
        managerClass.getDeclaredField("sent").apply { isAccessible = true }.get(managerClass.getField("INSTANCE").get(null)) as AtomicBoolean
    }
}
