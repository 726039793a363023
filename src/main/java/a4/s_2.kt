package a4

import androidx.compose.ui.platform.ViewConfiguration

/** selectionGestureInput's clicks counter: the view configuration its multi-click timing reads. */
class s_2 {
    var b: ViewConfiguration? = null
}
