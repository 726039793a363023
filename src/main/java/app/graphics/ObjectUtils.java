package app.graphics;

import android.graphics.Rect;

import app.unit.CaptureRect;

/** IntRect.toAndroidRect(). */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static Rect toRect(CaptureRect rect) {
        return new Rect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
