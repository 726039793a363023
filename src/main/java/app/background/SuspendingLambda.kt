/*
 * Handles pointer input as a suspend function whose behaviour depends on the constructor used.
 * Kind 0 tells a `PressTracker` when a pointer goes down and when it is released. Kind 1 runs an
 * action after a down followed by an up. Kind 2 repeatedly runs a supplied block while its context
 * is active, waiting for every pointer to lift between rounds. The constructor that takes a
 * continuation ignores it.
 */
package app.background

import gestures.TapGestures
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import input.InputScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext
import touch.TouchWaits

/** Suspending input handler whose body is selected by [kind]. */
class SuspendingLambda private constructor(
    private val kind: Int,
    private val extra: Any?,
    private val captured: Any?
) : suspend (InputScope) -> Unit {

    constructor(tracker: PressTracker) : this(0, null, tracker)

    /** The form the gesture detector calls (with its continuation slot). */
    constructor(tracker: PressTracker, completion: kotlin.coroutines.Continuation<*>?) : this(tracker)

    constructor(label: String, action: () -> Unit) : this(1, label, action)

    constructor(context: CoroutineContext, block: suspend (InputScope) -> Unit) : this(2, context, block)

    override suspend fun invoke(scope: InputScope) {
        when (kind) {
            0 -> {
                val tracker = captured as PressTracker
                val down = TapGestures.awaitDown(scope, 2)
                tracker.onPress()
                // Keep waiting while the first pressed change is still down.
                while (true) {
                    val event = scope.awaitEvent(PointerEventPass.Main) as PointerEvent
                    val changes = event.changes as List<*>
                    var stillPressed = false
                    for (i in 0 until changes.size) {
                        val change = changes[i] as PointerInputChange
                        // Only the pointer from the initial down is tracked; other pointers are
                        // ignored. The loop ends on the first event in which that pointer is
                        // absent or no longer pressed.
                        if (change.id == down.id && change.pressed) {
                            stillPressed = true
                            break
                        }
                    }
                    if (!stillPressed) {
                        break
                    }
                }
                tracker.onRelease()
            }
            1 -> {
                val down = TapGestures.awaitDown(scope, 1)
                // The down is consumed only for the label `"SecondaryEditable"`. Any other label
                // leaves it unconsumed.
                if ((extra as String) == "SecondaryEditable") {
                    down.consume()
                }
                // The action runs only when `awaitUp` returns a change; a null result skips it.
                val up = TapGestures.awaitUp(scope, PointerEventPass.Initial)
                if (up != null) {
                    (captured as () -> Unit).invoke()
                }
            }
            else -> {
                val context = extra as CoroutineContext
                @Suppress("UNCHECKED_CAST")
                val block = captured as suspend (InputScope) -> Unit
                // `isActive` is checked before each round, so the loop stops once the context is
                // cancelled after a round finishes.
                while (context.isActive) {
                    try {
                        block(scope)
                        TouchWaits.awaitAllUp(scope)
                    } catch (cancelled: CancellationException) {
                        if (!context.isActive) throw cancelled
                        TouchWaits.awaitAllUp(scope)
                    }
                }
            }
        }
    }
}
