package y

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/** The semantics block of Modifier.selectableGroup(). */
object a_2 {
    @JvmField val e: (SemanticsPropertyReceiver) -> Unit = { it.selectableGroup() }
}
