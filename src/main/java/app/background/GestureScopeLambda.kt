/*
 * Starts two gesture detectors on one pointer input scope as sibling coroutines: one feeds drags
 * to the observer and the other turns taps into the selection toolbar.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.background

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import androidx.compose.foundation.text.selection.SelectionManagerHolder

/** TextFieldCursorHandle's pointer input: drag the cursor handle, and a tap shows the selection toolbar. */
class GestureScopeLambda(
    private val scope: PointerInputScope,
    private val handler: TextDragObserver,
    private val manager: SelectionManagerHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutines: CoroutineScope) {
        // UNDISPATCHED starts each detector right away inside this call, so both are listening
        // before invoke returns, and the two run side by side.
        coroutines.launch(start = CoroutineStart.UNDISPATCHED) { TextDragGestures(scope, handler, 0).run() }
        coroutines.launch(start = CoroutineStart.UNDISPATCHED) {
            scope.detectTapGestures(onTap = { manager.manager.showSelectionToolbar() })
        }
    }
}
