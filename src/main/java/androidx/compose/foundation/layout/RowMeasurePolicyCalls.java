/*
 * Static Java forwarder to RowKt.rowMeasurePolicy, passing arrangement, alignment, composer and
 * change flags through unchanged.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt.rowMeasurePolicy (@PublishedApi). */
public final class RowMeasurePolicyCalls {
    private RowMeasurePolicyCalls() {}

    /**
     * changed carries the caller's Compose change flags for the arrangement and alignment
     * arguments.
     */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
