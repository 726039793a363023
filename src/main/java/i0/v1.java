package i0;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 NavigationBarKt: NavigationBarHeight (private), NavigationBarItemHorizontalPadding, NavigationBarItemLayout (private). */
public final class v1 {
    private v1() {}

    public static final float a = privateDp("NavigationBarHeight");
    public static final float b = NavigationBarKt.getNavigationBarItemHorizontalPadding();

    public static void c(Object indicatorRipple, Object indicator, Object icon, Function2<?, ?, ?> label,
                         boolean alwaysShowLabel, Function0<?> animationProgress, Composer composer, int changed) {
        try {
            Method layout = NavigationBarKt.class.getDeclaredMethod("NavigationBarItemLayout", Function2.class, Function2.class,
                Function2.class, Function2.class, boolean.class, Function0.class, Composer.class, int.class);
            layout.setAccessible(true);
            layout.invoke(null, indicatorRipple, indicator, icon, label, alwaysShowLabel, animationProgress, composer, changed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static float privateDp(String name) {
        try {
            Field f = NavigationBarKt.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.getFloat(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
