package app.focus;

import app.ui.ModifierNode;

/** Compose's FocusTargetNode: a node of the focus-target kind (bit 1024) with its properties. */
public class FocusableNode extends ModifierNode {
    public final FocusProperties focusProperties = new FocusProperties();
    public boolean focused;

    public FocusableNode() {
        kindSet = 1024;
        aggregateChildKindSet = 1024;
    }

    public FocusProperties getFocusProperties() {
        return focusProperties;
    }

    /** Takes focus if the properties allow it; returns whether it did. */
    public boolean requestFocus() {
        focused = focusProperties.canFocus;
        return focused;
    }
}
