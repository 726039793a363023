package app.background

/**
 * The text drag observer the gesture detectors report to (foundation's TextDragObserver is internal): a press
 * ([onPress]/[onRelease]); a drag starts at [onDown]/[onPointer] (packed Offset), moves by [onMove] deltas and
 * ends with [reset] or [onCancel].
 */
interface TextDragObserver : PressTracker {
    fun onDown(position: Long)
    fun onPointer(position: Long)
    fun onMove(delta: Long)
    fun reset()
    fun onCancel()
}
