/*
 * Finishes a drag by moving the dragged entry to the slot nearest its final offset, then clears
 * the drag index and the offset.
 */
package app.ui.fees

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.math.roundToInt

/** Action run when a reorder drag ends: moves the dragged item and resets the drag state. */
class ReorderMoveAction(
    val itemHeight: Float,
    val items: SnapshotStateList<String>,
    val onReordered: () -> Unit,
    val draggedIndex: MutableState<Int?>,
    val dragOffset: MutableFloatState
) : Function0<Unit> {
    override fun invoke() {
        draggedIndex.value?.let { from ->
            val steps = (dragOffset.floatValue / itemHeight).roundToInt()
            val to = (from + steps).coerceIn(0, items.size - 1)
            if (to != from) {
                // Removing and then inserting gives the final index: moving A from 0 to 2 in [A,
                // B, C] yields [B, C, A].
                val item = items.removeAt(from)
                items.add(to, item)
                onReordered()
            }
        }
        // The reset runs even when nothing was dragged or the item stayed in place.
        draggedIndex.value = null
        dragOffset.floatValue = 0f
    }
}
