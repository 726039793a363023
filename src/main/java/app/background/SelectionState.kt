package app.background

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A linked text's scope (foundation's TextLinkScope is internal): its text and the state of its last layout. */
class SelectionState(val selected: Any?) {
    val valueState: MutableState<Any?> = mutableStateOf(null)
}
