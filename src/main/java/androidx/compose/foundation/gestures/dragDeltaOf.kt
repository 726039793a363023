@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.foundation.gestures

typealias dragDeltaOf = androidx.compose.foundation.gestures.DragEvent.DragDelta

/** DragEvent.DragDelta(delta) from the packed Offset (its constructor is private to foundation). */
fun dragDeltaOf(delta: Long): Any = GestureCalls.dragDelta(delta)
