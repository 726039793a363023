/*
 * Default predicate under which drags always wait for touch slop.
 */
package androidx.compose.foundation.gestures

/** detectDragGestures' `shouldAwaitTouchSlop = { true }`. */
object DragGestureDefaults {
    @JvmField val shouldAwaitTouchSlop: () -> Boolean = { true }
}
