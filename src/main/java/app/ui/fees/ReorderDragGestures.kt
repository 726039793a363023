/*
 * Wires drag gestures on one list item into a reorder flow: four handler objects are built over
 * the same dragged-index and offset state, then handed to Compose's detectDragGestures, which
 * suspends while it tracks the pointer.
 */
package app.ui.fees

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import app.background.MultiActionLambda
import app.background.ReorderStartAction

suspend fun detectReorderDragGestures(
    pointerScope: PointerInputScope,
    itemIndex: Int,
    draggedIndex: MutableState<Int?>,
    dragOffset: MutableFloatState,
    itemHeight: Float,
    items: SnapshotStateList<String>,
    onReordered: MultiActionLambda
){
    // All four handlers share draggedIndex and dragOffset, so the start, move, end and cancel of one
    // gesture act on the same values.
    val moveAction = ReorderStartAction(itemIndex, draggedIndex, dragOffset, 1)
    val dropAction = MultiActionLambda(draggedIndex, dragOffset, 4)
    val dragHandler = ReorderDragHandler(itemIndex, items, itemHeight, draggedIndex, dragOffset)
    val offsetHandler = ReorderMoveAction(itemHeight, items, onReordered, draggedIndex, dragOffset)

    // detectDragGestures calls onDragStart once, then onDrag for each movement, and finishes with
    // either onDragEnd or onDragCancel, not both.
    pointerScope.detectDragGestures(
        onDragStart = moveAction,
        onDragEnd = offsetHandler,
        onDragCancel = dropAction,
        onDrag = dragHandler
    )
}
