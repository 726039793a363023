/*
 * Wraps a WindowInsets in foundation-layout's InsetsPaddingModifier, giving callers a Modifier
 * that pads by those insets.
 */
package app.ui.fees;

import androidx.compose.foundation.layout.InsetsPaddingModifier;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.Modifier;

/** foundation-layout's internal InsetsPaddingModifier (the windowInsetsPadding modifier). */
public final class LayoutCalls {
    private LayoutCalls() {}

    public static Modifier insetsPadding(WindowInsets insets) {
        return new InsetsPaddingModifier(insets);
    }
}
