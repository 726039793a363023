package e0;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.ui.geometry.Offset;

/** SelectionMagnifier's MagnifierSpringSpec (internal, public in bytecode). */
public final class b0_2 {
    private b0_2() {}

    public static final SpringSpec<Offset> a = SelectionMagnifierKt.getMagnifierSpringSpec();
}
