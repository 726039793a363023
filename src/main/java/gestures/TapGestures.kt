@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
package gestures

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/** TapGestureDetector's awaitFirstDown and waitForUpOrCancellation. */
object TapGestures {
    /**
     * awaitFirstDown$default without the non-default argument: mask 2 (pass defaulted) came from
     * awaitFirstDown(requireUnconsumed = false), mask 1 (requireUnconsumed defaulted) from pass = Initial.
     */
    @JvmStatic
    suspend fun awaitDown(scope: androidx.compose.ui.unit.Density, mask: Int): PointerInputChange = (scope as AwaitPointerEventScope).awaitFirstDown(
        requireUnconsumed = mask and 1 != 0,
        pass = if (mask and 2 != 0) PointerEventPass.Main else PointerEventPass.Initial
    )

    @JvmStatic
    suspend fun awaitUp(scope: androidx.compose.ui.unit.Density, pass: PointerEventPass): PointerInputChange? =
        (scope as AwaitPointerEventScope).waitForUpOrCancellation(pass)
}
