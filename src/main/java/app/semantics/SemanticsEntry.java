/*
 * Wraps one SemanticsNode so it can be passed around; toString returns the node's own text.
 */
package app.semantics;

import androidx.compose.ui.semantics.SemanticsNode;

/** Holds a Compose SemanticsNode. */
public final class SemanticsEntry {
    public final SemanticsNode node;

    public SemanticsEntry(SemanticsNode node) {
        this.node = node;
    }

    @Override
    public String toString() {
        return node.toString();
    }
}
