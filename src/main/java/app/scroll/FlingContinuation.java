/*
 * Resumption frame for LineOffsetCache.accumulate: on resume it records the result, sets the sign
 * bit of label to flag re-entry, and calls accumulate on the owner with 0.0f.
 */
package app.scroll;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {
    public final LineOffsetCache owner;
    public LineOffsetCache scroller;
    public Object result;
    public int label;

    public FlingContinuation(LineOffsetCache owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.accumulate(0.0f, this);
    }
}
