package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CancellableContinuation

/** A bring-into-view request: its current bounds ([a]) and the caller waiting for it ([b]). */
class BringIntoViewRequestView(@JvmField val a: () -> Rect?, @JvmField val b: CancellableContinuation<Unit>)
