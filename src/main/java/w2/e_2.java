package w2;

import androidx.compose.ui.layout.MeasurePolicy;

/** Popup's SimpleStack measure policy. */
public final class e_2 {
    private e_2() {}

    public static final MeasurePolicy c = PopupCalls.simpleStack();
}
