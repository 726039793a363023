package app.ui.fees

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import app.background.MultiActionLambda
import app.background.ReorderStartAction

suspend fun FeeLoadCoroutine(
    pointerScope: PointerInputScope,
    dragState: Int,
    state: MutableState<Int?>,
    offsetState: MutableFloatState,
    drag: Float,
    items: SnapshotStateList<String>,
    scope: MultiActionLambda
){
    // All four handlers share state and offsetState, so the start, move, end and cancel of one
    // gesture act on the same values.
    val moveAction = ReorderStartAction(dragState, state, offsetState, 1)
    val dropAction = MultiActionLambda(state, offsetState, 4)
    val dragHandler = ReorderDragHandler(dragState, items, drag, state, offsetState)
    val offsetHandler = ReorderMoveAction(drag, items, scope, state, offsetState)

    // detectDragGestures keeps suspending while this pointer input is active, so this call does
    // not return after a single drag.
    pointerScope.detectDragGestures(
        onDragStart = moveAction,
        onDragEnd = offsetHandler,
        onDragCancel = dropAction,
        onDrag = dragHandler
    )
}
