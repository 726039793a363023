package state

import androidx.compose.runtime.MutableState

/** Holds the state a reset writes [ResetMarker] into. */
class StateHolder(val current: MutableState<Any?>)
