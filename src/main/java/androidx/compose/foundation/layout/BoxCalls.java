/*
 * Static Java entry points that forward to BoxKt's Box(modifier) and to its measure policy lookup,
 * passing every argument through unchanged.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** BoxKt: Box(modifier) and maybeCachedBoxMeasurePolicy (@PublishedApi). */
public final class BoxCalls {
    private BoxCalls() {}

    public static void Box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /**
     * Returns the library's policy for this alignment and min-constraint choice, which may be a
     * shared cached instance.
     */
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
