package app.background

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/** A text field's scroll position along [orientation] (foundation's TextFieldScrollerPosition is internal). */
class ScrollPosition(val orientation: Orientation, initial: Float) {
    var offset by mutableFloatStateOf(initial)
}
