/*
 * Carries the suspended state of NotificationService.checkSettings: the state label, the last
 * result, and saved service and settings references. invokeSuspend saves the result and sets the
 * sign bit of state, so a label of 1 becomes Integer.MIN_VALUE + 1. It then calls checkSettings
 * again with itself.
 */
package app.mempool;

import com.example.mempal.model.NotificationSettings;
import com.example.mempal.service.NotificationService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationSettingsContinuation extends ContinuationImpl {
    public final NotificationService service;

    public int state;
    public Object result;
    public NotificationService serviceRef;
    public NotificationSettings settings;

    public NotificationSettingsContinuation(NotificationService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return NotificationService.checkSettings(this.service, this);
    }
}
