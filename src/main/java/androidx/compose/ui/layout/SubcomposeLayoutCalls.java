/*
 * Calls SubcomposeLayout with an untyped measure policy, and reads a node state's private
 * activeState field by reflection.
 */
package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.reflect.Field;
import kotlin.jvm.functions.Function2;

/** SubcomposeLayout(modifier, measurePolicy), and the private activeState of its NodeState. */
public final class SubcomposeLayoutCalls {
    private SubcomposeLayoutCalls() {}

    @SuppressWarnings("unchecked")
    public static void SubcomposeLayout(Modifier modifier, Function2<?, ?, ?> measurePolicy, Composer composer, int changed) {
        // The final 0 is the default mask, so the modifier is used as given rather than replaced
        // by its default.
        SubcomposeLayoutKt.SubcomposeLayout(modifier,
            (Function2<? super androidx.compose.ui.layout.SubcomposeMeasureScope, ? super androidx.compose.ui.unit.Constraints,
                ? extends androidx.compose.ui.layout.MeasureResult>) measurePolicy, composer, changed, 0);
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, not its superclasses. Any
     * reflection failure becomes IllegalStateException.
     */
    public static Object activeState(Object nodeState) {
        try {
            Field f = nodeState.getClass().getDeclaredField("activeState");
            f.setAccessible(true);
            return f.get(nodeState);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
