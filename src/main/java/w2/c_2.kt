package w2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

/** The semantics block of Popup's layout: popup(). */
object c_2 {
    @JvmField val i: (SemanticsPropertyReceiver) -> Unit = { it.popup() }
}
