package app.background

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** onDragStart of a reorderable item: marks [itemIndex] as dragged from offset 0. */
class ReorderStartAction(
    val itemIndex: Int,
    val draggedIndex: MutableState<Int?>,
    val dragOffset: MutableFloatState,
    val kind: Int
) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        draggedIndex.value = itemIndex
        dragOffset.floatValue = 0f
    }
}
