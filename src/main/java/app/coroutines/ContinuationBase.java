package app.coroutines;

import kotlin.coroutines.Continuation;

/** Same as app.continuation.ContinuationBase. */
public abstract class ContinuationBase extends app.continuation.ContinuationBase {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
