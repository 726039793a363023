package app.scroll;

import app.continuation.ContinuationBase;

/**
 * Saved state for a suspended accumulate call on owner.
 */
public final class FlingContinuation extends ContinuationBase {
    public final LineOffsetCache owner;
    public LineOffsetCache scroller;
    public Object result;
    public int label;

    public FlingContinuation(LineOffsetCache owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call below as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.accumulate(0.0f, this);
    }
}
