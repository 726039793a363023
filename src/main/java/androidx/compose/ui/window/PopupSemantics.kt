package androidx.compose.ui.window

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

/** The semantics block of Popup's layout: popup(). */
object PopupSemantics {
    @JvmField val block: (SemanticsPropertyReceiver) -> Unit = { it.popup() }
}
