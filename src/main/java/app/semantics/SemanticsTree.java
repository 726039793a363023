/*
 * Wraps a SemanticsOwner. getRoot builds a new SemanticsEntry around the owner's unmerged root
 * node on every call, so entries are not cached.
 */
package app.semantics;

import androidx.compose.ui.semantics.SemanticsOwner;

/** Holds a Compose SemanticsOwner. */
public final class SemanticsTree {
    public final SemanticsOwner owner;

    public SemanticsTree(SemanticsOwner owner) {
        this.owner = owner;
    }

    public SemanticsEntry getRoot() {
        return new SemanticsEntry(owner.getUnmergedRootSemanticsNode());
    }
}
