package toggle

import androidx.compose.runtime.MutableState

/** A Boolean state that a click flips. */
class ToggleController(val toggled: MutableState<Any?>)
