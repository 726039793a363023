package androidx.compose.ui.platform;

import androidx.compose.runtime.Composer;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function2;

/**
 * AndroidCompositionLocals_androidKt (a file facade Kotlin cannot name): the internal
 * ProvideAndroidCompositionLocals(owner, content). javac cannot read AndroidComposeView's class file, so the
 * compiled function is looked up by reflection.
 */
public final class AndroidCompositionLocals {
    private AndroidCompositionLocals() {}

    public static void ProvideAndroidCompositionLocals(Object owner, Function2<?, ?, ?> content, Composer composer, int changed) {
        try {
            Method provide = AndroidCompositionLocals_androidKt.class.getMethod("ProvideAndroidCompositionLocals",
                Class.forName("androidx.compose.ui.platform.AndroidComposeView"), Function2.class, Composer.class, int.class);
            provide.invoke(null, owner, content, composer, changed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
