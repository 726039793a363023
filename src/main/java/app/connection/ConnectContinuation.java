/*
 * Resumption frame for ApiRequester.refresh: each resume stores the result and re-enters refresh
 * with false as the second argument.
 */
package app.connection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public final ApiRequester owner;
    public Object result;
    public int label;

    public ConnectContinuation(ApiRequester apiRequester, ContinuationImpl completion) {
        super(completion);
        this.owner = apiRequester;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells refresh this frame is being resumed, not called fresh.
        this.label |= Integer.MIN_VALUE;
        return ApiRequester.refresh(this.owner, false, this);
    }
}
