package app.background

/** The press half of the text drag observer: a pointer went down, and later every pointer is up. */
interface PressTracker {
    fun onPress()
    fun onRelease()
}
