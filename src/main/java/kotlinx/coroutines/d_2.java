package kotlinx.coroutines;

import app.context.ExecutionContext;
import app.scope.BoundScope;

/** CoroutineScope(context). */
public final class d_2 {
    private d_2() {
    }

    public static BoundScope a(ExecutionContext context) {
        return CoroutineScopeKt.CoroutineScope(context)::getCoroutineContext;
    }
}
