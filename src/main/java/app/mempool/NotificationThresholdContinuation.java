/*
 * Carries the suspended state of NotificationService.checkThreshold: the state label, the last
 * result, and a saved service, settings and float threshold. On resume it stores the result, sets
 * the top bit of state while keeping the low bits, and calls checkThreshold again with 0.0F and
 * itself.
 */
package app.mempool;

import com.example.mempal.model.NotificationSettings;
import com.example.mempal.service.NotificationService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationThresholdContinuation extends ContinuationImpl {
    public final NotificationService service;

    public int state;
    public Object result;
    public NotificationService serviceRef;
    public NotificationSettings settings;
    public float threshold;

    public NotificationThresholdContinuation(NotificationService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return NotificationService.checkThreshold(this.service, 0.0F, this);
    }
}
