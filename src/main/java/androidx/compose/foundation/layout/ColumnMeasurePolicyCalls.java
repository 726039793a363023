/*
 * Static Java forwarder to ColumnKt.columnMeasurePolicy, passing arrangement, alignment, composer
 * and change flags through unchanged.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** ColumnKt.columnMeasurePolicy (@PublishedApi). */
public final class ColumnMeasurePolicyCalls {
    private ColumnMeasurePolicyCalls() {}

    /**
     * changed carries the caller's Compose change flags for the arrangement and alignment
     * arguments.
     */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
