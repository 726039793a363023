package androidx.compose.material3;

import androidx.compose.runtime.MutableIntState;
import java.lang.reflect.Field;

/** The anchor width and menu height that ExposedDropdownMenuBox's scope keeps for exposedDropdownSize (private fields). */
public final class ExposedDropdownMenuCalls {
    private ExposedDropdownMenuCalls() {}

    public static MutableIntState state(Object scope, String name) {
        try {
            Field f = scope.getClass().getDeclaredField("$" + name + "$delegate");
            f.setAccessible(true);
            return (MutableIntState) f.get(scope);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
