/*
 * Caches the reflected SimpleStack policy once, at class load. A failed lookup makes class
 * initialisation fail.
 */
package androidx.compose.ui.window;

import androidx.compose.ui.layout.MeasurePolicy;

/** Popup's SimpleStack measure policy. */
public final class PopupMeasurePolicies {
    private PopupMeasurePolicies() {}

    public static final MeasurePolicy SimpleStack = PopupCalls.simpleStack();
}
