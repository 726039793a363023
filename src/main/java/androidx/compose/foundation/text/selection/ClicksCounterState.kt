package androidx.compose.foundation.text.selection

import androidx.compose.ui.platform.ViewConfiguration

/** selectionGestureInput's clicks counter: the view configuration its multi-click timing reads. */
class ClicksCounterState {
    var viewConfiguration: ViewConfiguration? = null
}
