/*
 * Lets a coroutine-context element act as Compose's MotionDurationScale. Implementers supply
 * getScrollFraction, and the default getScaleFactor returns it. Because getKey returns
 * MotionDurationScale.Key, adding this element to a context replaces any scale already there.
 */
package app.ui;

import androidx.compose.ui.MotionDurationScale;

import app.context.ContextElement;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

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

    ContextElement get(CoroutineContext.Key key);

    CoroutineContext minusKey(CoroutineContext.Key key);

    CoroutineContext plus(CoroutineContext context);
}
