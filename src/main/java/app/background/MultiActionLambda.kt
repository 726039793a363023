package app.background

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/** onDragCancel of a reorderable item: clears the drag without moving anything. */
class MultiActionLambda(
    val draggedIndex: MutableState<Int?>,
    val dragOffset: MutableFloatState,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        draggedIndex.value = null
        dragOffset.floatValue = 0f
    }
}
