/*
 * A single shared semantics block that marks a node as a selectable group, reused on every call
 * instead of a new lambda.
 */
package androidx.compose.foundation.selection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/** The semantics block of Modifier.selectableGroup(). */
object SelectableGroupSemantics {
    @JvmField val block: (SemanticsPropertyReceiver) -> Unit = { it.selectableGroup() }
}
