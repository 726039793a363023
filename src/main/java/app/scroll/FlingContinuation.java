package app.scroll;

import app.continuation.ContinuationBase;

/**
 * Saved state for a suspended accumulate call on owner.
 */
public final class FlingContinuation extends ContinuationBase {
    public final LineOffsetCache owner;
    public LineOffsetCache scroller;
    public Object stateLabel;
    public int result;

    public FlingContinuation(LineOffsetCache lineOffsetCache, ContinuationBase completion) {
        super(completion);
        this.owner = lineOffsetCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.stateLabel = obj;
        // Setting the sign bit marks the call below as a resume rather than a fresh start.
        this.result |= Integer.MIN_VALUE;
        return this.owner.accumulate(0.0f, this);
    }
}
