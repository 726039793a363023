package app.background

/** The mouse half of text selection (foundation's MouseSelectionObserver is internal); positions are packed Offsets. */
interface MouseSelectionObserver {
    fun onStart(position: Long): Boolean
    fun onDrag(position: Long): Boolean
    fun onDragDone()
}
