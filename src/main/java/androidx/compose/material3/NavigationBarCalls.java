/*
 * Reaches material3 NavigationBar values and the item layout through reflection when they are
 * private, and through a plain getter when they are public. NavigationBarItemCalls reads and calls
 * these.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 NavigationBarKt: NavigationBarHeight (private), NavigationBarItemHorizontalPadding, NavigationBarItemLayout (private). */
final class NavigationBarCalls {
    private NavigationBarCalls() {}

    /**
     * Reads the private static NavigationBarHeight field; getFloat(null) works because the field
     * is static and stores the Dp as its Float value.
     */
    static float height() {
        try {
            Field f = NavigationBarKt.class.getDeclaredField("NavigationBarHeight");
            f.setAccessible(true);
            return f.getFloat(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static float itemHorizontalPadding() {
        return NavigationBarKt.getNavigationBarItemHorizontalPadding();
    }

    /**
     * Looks up the private composable by its exact parameter types on each call and invokes it
     * statically. Exceptions thrown inside the layout arrive as InvocationTargetException, a
     * ReflectiveOperationException, so they also surface as IllegalStateException.
     */
    static void itemLayout(Object indicatorRipple, Object indicator, Object icon, Object label, boolean alwaysShowLabel,
                           Object animationProgress, Composer composer, int changed) {
        try {
            Method layout = NavigationBarKt.class.getDeclaredMethod("NavigationBarItemLayout", Function2.class, Function2.class,
                Function2.class, Function2.class, boolean.class, Function0.class, Composer.class, int.class);
            layout.setAccessible(true);
            layout.invoke(null, indicatorRipple, indicator, icon, label, alwaysShowLabel, animationProgress, composer, changed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
