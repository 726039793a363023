package state

/** The value a state holder is reset to. */
object ResetMarker
