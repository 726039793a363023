/*
 * Callback that lets a delegatable modifier node react to changes in its focus state.
 */
package app.focus;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.node.DelegatableNode;

public interface FocusChangeListener extends DelegatableNode {
    void onFocusChanged(FocusState focusState);
}
