package app.platform;

import android.graphics.Rect;

import app.unit.CaptureRect;

/** Same as app.graphics.ObjectUtils. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static Rect toRect(CaptureRect rect) {
        return app.graphics.ObjectUtils.toRect(rect);
    }
}
