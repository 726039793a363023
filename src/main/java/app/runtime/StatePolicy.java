package app.runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose's snapshot mutation policies. */
public final class StatePolicy {
    public static final SnapshotMutationPolicy<Object> EQUALITY = SnapshotStateKt.structuralEqualityPolicy();

    private StatePolicy() {
    }
}
