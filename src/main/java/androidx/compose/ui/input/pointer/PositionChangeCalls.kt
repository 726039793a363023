/*
 * Computes a pointer change's position delta as an Offset packed into a Long.
 */
package androidx.compose.ui.input.pointer

/** PointerEventKt.positionChangeInternal, as a packed Offset. */
object PositionChangeCalls {
    @JvmStatic
    fun packedPositionChange(change: PointerInputChange, ignoreConsumed: Boolean): Long {
        val delta = if (ignoreConsumed) change.positionChangeIgnoreConsumed() else change.positionChange()
        // Puts x's float bits in the high 32 bits and y's in the low 32. The mask keeps a negative
        // y's sign extension, for example y = -1f, from overwriting x.
        return (delta.x.toRawBits().toLong() shl 32) or (delta.y.toRawBits().toLong() and 0xffffffffL)
    }
}
