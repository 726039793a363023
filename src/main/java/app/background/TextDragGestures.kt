/*
 * Suspending pointer-input work for text dragging, chosen by kind. Kind 0 opens a coroutineScope
 * and, through NotificationSyncCoroutine kind 0, launches kinds 1 and 2 as sibling coroutines on
 * the same pointer scope and TextDragObserver. It therefore returns only after both finish or
 * fail. Kind 1 runs a press-gesture loop, and kind 2 runs a drag-gesture loop whose callbacks
 * forward to the observer.
 */
package app.background

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.foundation.gestures.DragEndAdapter
import androidx.compose.foundation.gestures.DragGestureDefaults
import androidx.compose.foundation.gestures.DragGestureBlock

class TextDragGestures(
    val pointerScope: PointerInputScope,
    val controller: TextDragObserver,
    val kind: Int,
) {
    suspend fun run(): Any? =
        when (kind) {
            0 -> {
                // Starts both gesture handlers within one scope
                coroutineScope {
                    NotificationSyncCoroutine(
                        scope = this,
                        payload = pointerScope,
                        dependency = controller,
                        kind = 0,
                    ).run()
                }
                Unit
            }
            1 -> {
                // SuspendingLambda gets the controller and a null second argument, and is cast to
                // the receiver form that awaitEachGesture needs.
                val pressGesture = SuspendingLambda(controller, null)
                // awaitEachGesture repeats the block for each gesture while the coroutine is
                // active, so this branch returns only once it is cancelled.
                pointerScope.awaitEachGesture(pressGesture as suspend AwaitPointerEventScope.() -> Unit)
                Unit
            }
            else -> {
                // dragStart forwards to onDown, dragStop to reset and dragCancel to onCancel.
                // The two CancelCallbackLambda instances differ only by kind.
                val dragStart = PointerEventLambda(controller = controller, kind = 0)
                val dragStop = CancelCallbackLambda(controller = controller, kind = 0)
                val dragCancel = CancelCallbackLambda(controller = controller, kind = 1)
                val drag = DragLambda(kind = 1, controller = controller)

                val onDragStart = SettingsLambda(5, dragStart)
                val onDragEnd = DragEndAdapter(6, dragStop)
                // Each run creates a fresh PackedOffsetRef and passes it to DragGestureBlock
                // together with the touch-slop default.
                val overSlop = PackedOffsetRef()

                val dragGesture =
                    DragGestureBlock(
                        DragGestureDefaults.shouldAwaitTouchSlop,
                        overSlop,
                        null,
                        onDragStart,
                        drag,
                        dragCancel,
                        onDragEnd,
                        null,
                    )
                // Kind 1 passes a different handler to the same awaitEachGesture call on the same pointer
                // scope.
                pointerScope.awaitEachGesture(dragGesture as suspend AwaitPointerEventScope.() -> Unit)
                Unit
            }
        }
}
