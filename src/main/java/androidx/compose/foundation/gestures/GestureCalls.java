/*
 * Reaches two private foundation members by reflection: it builds a DragEvent.DragDelta from a
 * packed offset and reads a DragGestureNode's channel field. Reflective failures are rethrown as
 * IllegalStateException.
 */
package androidx.compose.foundation.gestures;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** foundation's DragGestureNode.channel and DragEvent.DragDelta(Offset), both private. */
public final class GestureCalls {
    private GestureCalls() {}

    public static Object dragDelta(long delta) {
        try {
            for (Constructor<?> c : DragEvent.DragDelta.class.getDeclaredConstructors()) {
                // Takes the first one-parameter constructor found; the packed long is boxed for
                // newInstance.
                if (c.getParameterCount() == 1) {
                    c.setAccessible(true);
                    return c.newInstance(delta);
                }
            }
            throw new IllegalStateException("no DragDelta(long) constructor");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object channel(Object node) {
        try {
            // The field is looked up on every call; a node that is not a DragGestureNode makes get
            // throw IllegalArgumentException, which is not wrapped.
            Field f = DragGestureNode.class.getDeclaredField("channel");
            f.setAccessible(true);
            return f.get(node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
