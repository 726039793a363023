@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package u

typealias o_2 = androidx.compose.foundation.gestures.DragEvent.DragDelta

/** DragEvent.DragDelta(delta) from the packed Offset (its constructor is private to foundation). */
fun o_2(delta: Long): Any = GestureCalls.dragDelta(delta)
