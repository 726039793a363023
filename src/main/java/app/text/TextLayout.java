/*
 * Forwards four queries to the wrapped Compose text layout: the Android Layout, a line's end
 * offset, and an offset's primary and secondary horizontal positions. Each method passes its
 * arguments through unchanged, and the wrapped layout is the only state.
 */
package app.text;

import android.text.Layout;

/** Holds Compose's internal text layout (ui-text TextLayout). */
public final class TextLayout {
    private final androidx.compose.ui.text.android.TextLayout textLayout;

    public TextLayout(androidx.compose.ui.text.android.TextLayout textLayout) {
        this.textLayout = textLayout;
    }

    public Layout getLayout() {
        return textLayout.getLayout();
    }

    public int getLineEnd(int line) {
        return textLayout.getLineEnd(line);
    }

    public float getPrimaryHorizontal(int offset, boolean upstream) {
        return textLayout.getPrimaryHorizontal(offset, upstream);
    }

    public float getSecondaryHorizontal(int offset, boolean upstream) {
        return textLayout.getSecondaryHorizontal(offset, upstream);
    }
}
