package app.background

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A linked text's scope (foundation's TextLinkScope is internal): its text and the state of its last layout. */
class TextLinkScope(val text: Any?) {
    val textLayoutResult: MutableState<Any?> = mutableStateOf(null)
}
