package app.text;

import android.text.Layout;

import androidx.compose.ui.text.android.LayoutCompat_androidKt;

public final class LayoutCompat {
    private LayoutCompat() {
    }

    /** The line of offset; with upstream, an offset at a line break belongs to the line before. */
    public static int getLineForOffset(Layout layout, int offset, boolean upstream) {
        return LayoutCompat_androidKt.getLineForOffset(layout, offset, upstream);
    }
}
