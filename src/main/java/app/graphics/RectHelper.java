/*
 * Copies a CaptureRect's four int edges, unchanged, into a new android.graphics.Rect.
 */
package app.graphics;

import android.graphics.Rect;

import app.unit.CaptureRect;

/** IntRect.toAndroidRect(). */
public final class RectHelper {
    private RectHelper() {
    }

    public static Rect toAndroidRect(CaptureRect rect) {
        return new Rect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
