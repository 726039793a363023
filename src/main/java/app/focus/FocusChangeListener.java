package app.focus;

import app.node.ChainNode;

/**
 * Chain node that is handed the new FocusState through onFocusChanged.
 */
public interface FocusChangeListener extends ChainNode {
    void onFocusChanged(FocusState focusState);
}
