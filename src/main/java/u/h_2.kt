package u

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CancellableContinuation

/** A bring-into-view request: its current bounds ([a]) and the caller waiting for it ([b]). */
class h_2(@JvmField val a: () -> Rect?, @JvmField val b: CancellableContinuation<Unit>)
