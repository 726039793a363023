/*
 * Reads whether a popup layout can calculate its position, and fetches Popup's private
 * measure-policy singleton by reflection.
 */
package androidx.compose.ui.window;

import androidx.compose.ui.layout.MeasurePolicy;

/** ui's internal PopupLayout.canCalculatePosition and the SimpleStack measure policy of Popup (private). */
public final class PopupCalls {
    private PopupCalls() {}

    /**
     * Throws ClassCastException unless the argument is a PopupLayout.
     */
    public static boolean canCalculatePosition(Object layout) {
        return ((PopupLayout) layout).getCanCalculatePosition();
    }

    /**
     * Loads the singleton through its nested class name, and any lookup failure becomes
     * IllegalStateException.
     */
    static MeasurePolicy simpleStack() {
        try {
            return (MeasurePolicy) Class.forName("androidx.compose.ui.window.AndroidPopup_androidKt$SimpleStack$1")
                .getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
