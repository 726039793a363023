/*
 * One-argument pointer callback. Kind 0 passes an Offset's packed value to onDown, and any other
 * kind sends a PointerInputChange's position delta to onMove and then consumes the change.
 */
package app.background

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.input.pointer.PositionChangeCalls

class PointerEventLambda(
    val controller: TextDragObserver,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            // The input must be an Offset here, or the cast throws.
            0 -> controller.onDown((input as Offset).packed)
            else -> {
                val change = input as PointerInputChange
                // The move goes to onMove before the same change is consumed.
                controller.onMove(PositionChangeCalls.packedPositionChange(change, false))
                change.consume()
            }
        }
    }
}
