/*
 * Requester node that adds itself to its focusRequester's list on attach and removes itself on
 * detach, so searches start from it only while it is attached; focusRequester must be set before
 * attach.
 */
package app.focus;

import app.ui.ModifierNode;

public final class FocusTargetNode extends ModifierNode implements RequesterNode {
    public FocusRequester focusRequester;

    @Override
    public final void attachFocusNode() {
        this.focusRequester.requesterNodes.add(this);
    }

    @Override
    public final void detachFocusNode() {
        this.focusRequester.requesterNodes.remove(this);
    }
}
