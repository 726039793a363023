package androidx.compose.runtime.snapshots

/** The global snapshot (an internal class) as read here: [modified] is its set of modified state objects, or null. */
class GlobalSnapshotView(private val snapshot: Any) {
    val modified: androidx.collection.ScatterSet<*>?
        get() = snapshot.javaClass.getMethod("getModified\$runtime_release").invoke(snapshot) as androidx.collection.ScatterSet<*>?
}
