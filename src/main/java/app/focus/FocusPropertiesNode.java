/*
 * Focus-properties provider that always marks its node as unable to take focus.
 */
package app.focus;

import androidx.compose.ui.focus.FocusPropertiesScope;

import app.ui.ModifierNode;

public final class FocusPropertiesNode extends ModifierNode implements FocusPropertiesProvider {
    public FocusPropertiesScope propertiesScope;

    @Override
    public final void applyFocusProperties(FocusProperties focusProperties) {
        // getClass throws NullPointerException if propertiesScope was never set.
        this.propertiesScope.getClass();
        focusProperties.setCanFocus(false);
    }
}
