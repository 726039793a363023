/*
 * Moves one reorderable item vertically while it is dragged, in the form of a callback that takes
 * the pointer change and the drag amount.
 */
package app.ui.fees

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** Handles drag gestures on reorderable items, keeping the offset within the list bounds. */
class ReorderDragHandler(
    val itemIndex: Int,
    val items: SnapshotStateList<String>,
    val itemSpacing: Float,
    val draggedIndex: MutableState<Int?>,
    val dragOffset: MutableFloatState
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        change.consume()
        val delta = offset.y
        // The change is consumed in every case, but only the dragged item moves. The offset is
        // clamped to the first and last slots: with 4 items, index 1 and spacing 100, the range is
        // -100 to 200.
        if (draggedIndex.value == itemIndex) {
            val maxOffset = (items.size - 1 - itemIndex) * itemSpacing
            val minOffset = -itemIndex * itemSpacing
            dragOffset.floatValue = (dragOffset.floatValue + delta).coerceIn(minOffset, maxOffset)
        }
    }
}
