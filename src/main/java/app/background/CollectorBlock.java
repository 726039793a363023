/*
 * Advances an InfiniteTransition by one frame, reaching its private start time and onFrame through
 * reflection. On each call it compares the context's duration scale with the scale kept in the
 * shared FloatRef. On a mismatch, or an unset start, it rebases the start to this frame and resets
 * every animation. Because the FloatRef lives across frames, the reset happens only when the scale
 * actually changes.
 */
package app.background;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.runtime.State;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * InfiniteTransition's frame callback (a private lambda there): on the first frame or a changed duration scale it
 * restarts the animations; at scale 0 it ends them, else it plays them to the frame's scaled play time.
 */
public final class CollectorBlock implements Function1<Long, Unit> {
    private final State<?> override;
    private final InfiniteTransition transition;
    /**
     * Shared across frames; it holds the scale that the start time was last rebased for.
     */
    private final Ref.FloatRef durationScale;
    private final CoroutineScope scope;

    public CollectorBlock(State<?> override, InfiniteTransition transition, Ref.FloatRef durationScale,
            CoroutineScope scope, int arity) {
        this.override = override;
        this.transition = transition;
        this.durationScale = durationScale;
        this.scope = scope;
    }

    @Override
    public Unit invoke(Long frameTimeNanos) {
        try {
            Field start = InfiniteTransition.class.getDeclaredField("startTimeNanos");
            start.setAccessible(true);
            // When the override yields a State, that State's number is used as the current time
            // instead of the frame time.
            State<?> tooling = (State<?>) override.getValue();
            long now = tooling != null ? ((Number) tooling.getValue()).longValue() : frameTimeNanos;
            float scale = SuspendAnimationKt.getDurationScale(scope.getCoroutineContext());
            // A start of Long.MIN_VALUE or a changed scale both lead here, and the new start is
            // the frame time even when a tooling clock supplies now.
            if (start.getLong(transition) == Long.MIN_VALUE || durationScale.element != scale) {
                start.setLong(transition, frameTimeNanos);
                for (InfiniteTransition.TransitionAnimationState<?, ?> animation : transition.getAnimations()) {
                    animation.reset$animation_core_release();
                }
                durationScale.element = scale;
            }
            // At scale 0 every animation jumps to its end, which also avoids dividing by zero
            // below.
            if (durationScale.element == 0f) {
                for (InfiniteTransition.TransitionAnimationState<?, ?> animation : transition.getAnimations()) {
                    animation.skipToEnd$animation_core_release();
                }
            } else {
                Method onFrame = InfiniteTransition.class.getDeclaredMethod("onFrame", long.class);
                onFrame.setAccessible(true);
                // Play time is the elapsed time divided by the scale: with a start of 1_000_000
                // ns, now 3_000_000 and scale 2, onFrame receives 1_000_000.
                onFrame.invoke(transition, (long) ((now - start.getLong(transition)) / durationScale.element));
            }
        } catch (InvocationTargetException e) {
            // Unwraps exceptions thrown inside onFrame, so that a runtime failure surfaces as
            // itself rather than as a reflection error.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
