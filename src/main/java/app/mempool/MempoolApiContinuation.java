/*
 * Keeps the suspended state of NotificationService.checkMempool: the state label, the last result
 * and a saved MempoolApi. On resume it records the result, sets the top bit of state without
 * changing its low bits, and re-enters checkMempool with false and itself.
 */
package app.mempool;

import com.example.mempal.api.MempoolApi;
import com.example.mempal.service.NotificationService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MempoolApiContinuation extends ContinuationImpl {
    public final NotificationService service;

    public int state;
    public Object result;
    public MempoolApi api;

    public MempoolApiContinuation(NotificationService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        NotificationService service = this.service;
        boolean running = NotificationService.isRunning;
        return service.checkMempool(false, this);
    }
}
