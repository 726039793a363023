/*
 * Exposes foundation's magnifier spring spec as a static field, read once when this class is
 * initialized.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.ui.geometry.Offset;

/** SelectionMagnifier's MagnifierSpringSpec (internal, public in bytecode). */
public final class SelectionMagnifierValues {
    private SelectionMagnifierValues() {}

    public static final SpringSpec<Offset> MagnifierSpringSpec = SelectionMagnifierKt.getMagnifierSpringSpec();
}
