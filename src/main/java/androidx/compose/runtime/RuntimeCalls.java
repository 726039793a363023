package androidx.compose.runtime;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Merged runtime helpers: Updater.set, updateChangedFlags, composeImmediateRuntimeError, invalidations removeRange. */
public final class RuntimeCalls {
    private RuntimeCalls() {}

    /** Updater.set (inline in the library): applies [block] when inserting or when [value] changed. */
    public static <T, V> void updaterSet(V value, Composer composer, Function2<? super T, ? super V, Unit> block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void composeImmediateRuntimeError(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }

    /** Invalidation (package-private in the runtime) exposes its slot-table location through getLocation(). */
    private static int location(Object invalidation) {
        try {
            java.lang.reflect.Method getter = invalidation.getClass().getMethod("getLocation");
            getter.setAccessible(true);
            return (Integer) getter.invoke(invalidation);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ComposerKt's private MutableList<Invalidation>.removeRange: drops invalidations located in [start, end). */
    public static void removeInvalidationsInRange(List<?> invalidations, int start, int end) {
        invalidations.removeIf(it -> {
            int location = location(it);
            return location >= start && location < end;
        });
    }
}
