package androidx.compose.ui.window;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.window.PopupCalls;

/** Popup's SimpleStack measure policy. */
public final class PopupMeasurePolicies {
    private PopupMeasurePolicies() {}

    public static final MeasurePolicy SimpleStack = PopupCalls.simpleStack();
}
