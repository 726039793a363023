package app.geometry;

import androidx.compose.ui.geometry.Rect;

/** Holds a Compose geometry Rect. */
public final class FloatRect {
    public final Rect rect;

    public FloatRect(Rect rect) {
        this.rect = rect;
    }
}
