/*
 * MotionScale coroutine-context element whose scroll fraction is always zero. Its fold, minusKey
 * and plus use the standard Element default implementations, and get goes through
 * ContextElementOps, so it acts as a single element under its own key.
 */
package app.scroll;

import app.context.ContextElement;
import app.contextops.ContextElementOps;
import app.ui.MotionScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyScrollProperties implements MotionScale {
    /**
     * One shared instance; it has no state.
     */
    public static final EmptyScrollProperties EMPTY = new EmptyScrollProperties();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final ContextElement get(CoroutineContext.Key key) {
        return ContextElementOps.get(this, key);
    }

    @Override
    public final float getScrollFraction() {
        // Zero means no scroll motion is applied.
        return 0.0f;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
