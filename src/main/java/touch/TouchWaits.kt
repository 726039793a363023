/*
 * Lets plain suspend code wait until every pointer is up, casting the Density it receives back to
 * the pointer-event scope it must be.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package touch

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** foundation's awaitAllPointersUp (internal). */
object TouchWaits {
    @JvmStatic
    suspend fun awaitAllUp(scope: androidx.compose.ui.unit.Density) = (scope as AwaitPointerEventScope).awaitAllPointersUp()
}
