package app.focus;

/** Compose's FocusRequesterModifierNode, with its attach and detach hooks. */
public interface RequesterNode {
    void attachFocusNode();

    void detachFocusNode();
}
