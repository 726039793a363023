package app.background

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Lambda

class PointerEventLambda(
    val controller: SyncController,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> controller.onDown((input as Offset).packed)
            else -> {
                val change = input as PointerInputChange
                // The move goes to onMove before a() is called on the same change.
                controller.onMove(s1.p_2.g(change, false))
                change.consume()
            }
        }
    }
}
