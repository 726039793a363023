package app.ui;

import androidx.compose.ui.MotionDurationScale;

import app.context.ContextElement;
import app.context.ContextKey;
import app.context.ExecutionContext;
import app.functions.Function2;

import kotlin.coroutines.CoroutineContext;

/** Compose's MotionDurationScale, whose scale factor is read as getScrollFraction(). */
public interface MotionScale extends ContextElement, MotionDurationScale {
    float getScrollFraction();

    @Override
    default float getScaleFactor() {
        return getScrollFraction();
    }

    @Override
    default CoroutineContext.Key<?> getKey() {
        return MotionDurationScale.Key;
    }

    Object fold(Object initial, Function2 operation);

    ContextElement get(ContextKey key);

    ExecutionContext minusKey(ContextKey key);

    ExecutionContext plus(ExecutionContext context);
}
