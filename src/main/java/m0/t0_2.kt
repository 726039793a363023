package m0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object t0_2 { @JvmField val j: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy() }
