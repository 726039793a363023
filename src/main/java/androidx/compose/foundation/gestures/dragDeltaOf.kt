package androidx.compose.foundation.gestures

/** DragEvent.DragDelta(delta) from the packed Offset (its constructor is private to foundation). */
fun dragDeltaOf(delta: Long): Any = GestureCalls.dragDelta(delta)
