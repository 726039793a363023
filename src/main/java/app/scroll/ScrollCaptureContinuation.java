package app.scroll;

import app.continuation.ContinuationBase;
import app.unit.CaptureRect;

/**
 * Saved state for a suspended captureImage call on owner.
 */
public final class ScrollCaptureContinuation extends ContinuationBase {
    public CaptureRect bounds;
    public int depth;
    public int labelState;
    public final ScrollCaptureProcessor owner;
    public Object receiver;
    public Object result;
    public int resultFlags;
    public ScrollCaptureProcessor target;

    public ScrollCaptureContinuation(ScrollCaptureProcessor scrollCaptureProcessor, ContinuationBase completion) {
        super(completion);
        this.owner = scrollCaptureProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in resultFlags marks this as a resumed call to captureImage, as opposed to
        // a first call.
        this.resultFlags |= Integer.MIN_VALUE;
        return ScrollCaptureProcessor.captureImage(this.owner, null, null, this);
    }
}
