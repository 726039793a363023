package s1

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

/** PointerEventKt.positionChangeInternal, as a packed Offset. */
object p_2 {
    @JvmStatic
    fun g(change: PointerInputChange, ignoreConsumed: Boolean): Long {
        val delta = if (ignoreConsumed) change.positionChangeIgnoreConsumed() else change.positionChange()
        return (delta.x.toRawBits().toLong() shl 32) or (delta.y.toRawBits().toLong() and 0xffffffffL)
    }
}
