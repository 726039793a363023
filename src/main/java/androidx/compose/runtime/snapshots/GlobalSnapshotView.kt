package androidx.compose.runtime.snapshots

/** The global snapshot (an internal class) as read here: [h] is its set of modified state objects, or null. */
class GlobalSnapshotView(private val snapshot: Any) {
    val h: androidx.collection.ScatterSet<*>?
        get() = snapshot.javaClass.getMethod("getModified\$runtime_release").invoke(snapshot) as androidx.collection.ScatterSet<*>?
}
