/*
 * Static entry points for the activity BackHandler and foundation rememberScrollState, with Kotlin
 * default arguments filled in.
 */
package androidx.compose.foundation;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Merged statics: activity-compose BackHandler, foundation rememberScrollState. */
public final class ScrollAndBackHandlerCalls {
    private ScrollAndBackHandlerCalls() {}

    @SuppressWarnings("unchecked")
    public static void BackHandler(boolean enabled, Function0<?> onBack, Composer composer, int changed) {
        // A trailing default mask of 0 means no parameter is defaulted, so the caller's enabled
        // value is used.
        BackHandlerKt.BackHandler(enabled, (Function0<Unit>) onBack, composer, changed, 0);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // Mask 1 marks the first parameter as defaulted, so the passed 0 is ignored and the
        // library's own initial scroll value applies.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
