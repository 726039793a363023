/*
 * Reaches two text-field composables that are not public: the selection toolbar and handles
 * through a private method reflected once at class load, and the cursor handle by a direct call.
 * Both unwrap the selection manager from its holder.
 */
package app.background;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import java.lang.reflect.Method;
import androidx.compose.foundation.text.selection.SelectionManagerHolder;

/** CoreTextField's selection toolbar/handles (private composable, called by reflection) and cursor handle (internal). */
public final class TextFieldHandles {
    private TextFieldHandles() {}

    private static final Method TOOLBAR_AND_HANDLES;

    static {
        try {
            // Matched by exact parameter types; a missing method fails class initialisation with
            // ExceptionInInitializerError, and later uses of the class then fail too.
            TOOLBAR_AND_HANDLES = CoreTextFieldKt.class.getDeclaredMethod("SelectionToolbarAndHandles",
                TextFieldSelectionManager.class, boolean.class, Composer.class, int.class);
            TOOLBAR_AND_HANDLES.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void selectionToolbarAndHandles(SelectionManagerHolder manager, boolean show, Composer composer, int changed) {
        try {
            TOOLBAR_AND_HANDLES.invoke(null, manager.manager, show, composer, changed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void cursorHandle(SelectionManagerHolder manager, Composer composer, int changed) {
        CoreTextFieldKt.TextFieldCursorHandle(manager.manager, composer, changed);
    }
}
