@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChange
import app.background.MouseSelectionObserver
import app.background.TextDragObserver
import kotlin.coroutines.Continuation

/**
 * One gesture of selectionGestureInput: a mouse press selects from its position and extends while dragged;
 * a touch press starts a selection drag on [handler] that moves by the drag deltas and ends or is cancelled.
 */
class SelectionGestureBlock(
    private val mouse: MouseSelectionObserver,
    private val clicks: ClicksCounterState,
    private val handler: TextDragObserver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) = with(scope) {
        val down = awaitFirstDown()
        val packed = { x: Float, y: Float -> (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL) }
        if (down.type == PointerType.Mouse) {
            if (mouse.onStart(packed(down.position.x, down.position.y))) down.consume()
            drag(down.id) { if (mouse.onDrag(packed(it.position.x, it.position.y))) it.consume() }
            mouse.onDragDone()
        } else {
            handler.onDown(packed(down.position.x, down.position.y))
            val ended = drag(down.id) { val delta = it.positionChange(); handler.onMove(packed(delta.x, delta.y)); it.consume() }
            if (ended) handler.reset() else handler.onCancel()
        }
    }
}
