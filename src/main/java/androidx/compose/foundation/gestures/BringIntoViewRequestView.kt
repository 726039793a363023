package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CancellableContinuation

/** A bring-into-view request: its current bounds ([currentBounds]) and the caller waiting for it ([continuation]). */
class BringIntoViewRequestView(@JvmField val currentBounds: () -> Rect?, @JvmField val continuation: CancellableContinuation<Unit>)
