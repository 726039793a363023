/*
 * Forwards each drag delta, packed into a Long, to the drag observer's onMove, ignoring the
 * pointer change itself.
 */
package app.background

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Lambda

/** detectDragGesturesWithObserver's `onDrag = { _, offset -> observer.onDrag(offset) }` (kind 1). */
class DragLambda(private val kind: Int, private val controller: TextDragObserver) :
    Lambda<Unit>(2), (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Offset) = controller.onMove(delta.packed)
}
