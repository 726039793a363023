package app.scroll;

import app.unit.CaptureRect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended captureImage call on owner.
 */
public final class ScrollCaptureContinuation extends ContinuationImpl {
    public CaptureRect bounds;
    public int depth;
    public int labelState;
    public final ScrollCaptureProcessor owner;
    public Object receiver;
    public Object result;
    public int label;
    public ScrollCaptureProcessor target;

    public ScrollCaptureContinuation(ScrollCaptureProcessor owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks this as a resumed call to captureImage, as opposed to
        // a first call.
        this.label |= Integer.MIN_VALUE;
        return ScrollCaptureProcessor.captureImage(this.owner, null, null, this);
    }
}
