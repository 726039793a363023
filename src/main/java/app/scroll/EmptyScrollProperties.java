package app.scroll;

import app.context.ContextElement;
import app.context.ContextKey;
import app.context.ExecutionContext;
import app.contextops.ContextElementOps;
import app.functions.Function2;
import app.ui.MotionScale;

/**
 * Shared stateless MotionScale whose scroll fraction is always zero. Context operations go to the
 * shared element helpers.
 */
public final class EmptyScrollProperties implements MotionScale {
    public static final EmptyScrollProperties EMPTY = new EmptyScrollProperties();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return ContextElementOps.fold(this, initial, operation);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextElementOps.get(this, key);
    }

    @Override
    public final float getScrollFraction() {
        return 0.0f;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return ContextElementOps.minusKey(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextElementOps.plus(this, context);
    }
}
