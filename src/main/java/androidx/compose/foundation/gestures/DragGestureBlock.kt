/*
 * Runs one drag gesture in a pointer-event scope. It waits for a press, optionally waits until the
 * movement passes touch slop, then reports the start and each movement to the callbacks until the
 * pointer lifts or the drag is cancelled. The overshoot past slop is written into the shared
 * overSlop holder as a packed offset before any callback runs. When slop is not awaited, the
 * initial press itself is consumed and taken as the drag's start change.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation
import app.background.PackedOffsetRef

/**
 * One gesture of detectDragGestures (the block it runs in awaitEachGesture): wait for a down, for touch slop
 * (when [shouldAwaitTouchSlop]), then report start, the drag deltas and the end or the cancellation.
 */
class DragGestureBlock(
    private val shouldAwaitTouchSlop: () -> Boolean,
    private val overSlop: PackedOffsetRef,
    private val orientation: Orientation?,
    private val onDragStart: Function3<PointerInputChange, PointerInputChange, Offset, *>,
    private val onDrag: Function2<PointerInputChange, Offset, *>,
    private val onDragCancel: Function0<*>,
    private val onDragEnd: Function1<PointerInputChange, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) = with(scope) {
        // The Initial pass sees the press before child handlers, so consuming it below keeps it
        // from them.
        val initialDown = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        val awaitTouchSlop = shouldAwaitTouchSlop()
        if (!awaitTouchSlop) initialDown.consume()
        // Waits for the down again on the default pass; requireUnconsumed false accepts it even
        // after it was consumed above.
        val down = awaitFirstDown(requireUnconsumed = false)
        var slop = Offset.Zero
        var dragged: PointerInputChange?
        if (awaitTouchSlop) {
            // Repeats only while a change comes back unconsumed; null means the pointer went up or
            // the wait was cancelled.
            do {
                // Consumes the change that crossed slop and records the overshoot, which later
                // feeds the start callbacks.
                val onSlop = { change: PointerInputChange, over: Offset -> change.consume(); slop = over }
                dragged = when (orientation) {
                    // Axis-locked waits yield one float, placed on that axis with the other set to
                    // 0: x 4.5 becomes Offset(4.5, 0).
                    Orientation.Horizontal -> awaitHorizontalTouchSlopOrCancellation(down.id) { change, x -> onSlop(change, Offset(x, 0f)) }
                    Orientation.Vertical -> awaitVerticalTouchSlopOrCancellation(down.id) { change, y -> onSlop(change, Offset(0f, y)) }
                    null -> awaitTouchSlopOrCancellation(down.id, onSlop)
                }
            } while (dragged != null && !dragged.isConsumed)
        } else {
            dragged = initialDown
        }
        // Packs x's float bits into the high 32 bits and y's into the low 32; masking y keeps its
        // sign from filling the high half. E.g. (1f, 0f) gives 0x3F800000_00000000. This runs even
        // when no drag follows.
        overSlop.element = (slop.x.toRawBits().toLong() shl 32) or (slop.y.toRawBits().toLong() and 0xffffffffL)
        if (dragged != null) {
            // onDragStart gets the original press and the change that crossed slop; the first
            // onDrag reports the slop overshoot, not the raw movement.
            onDragStart(down, dragged, slop)
            onDrag(dragged, slop)
            var last: PointerInputChange = dragged
            // drag returns true when the pointer lifts and false when cancelled; last keeps the
            // final change so onDragEnd can receive it.
            val ended = drag(dragged.id) { last = it; onDrag(it, it.positionChange()); it.consume() }
            if (ended) onDragEnd(last) else onDragCancel()
        }
    }
}
