/*
 * Holds the suspended state of NotificationService.checkFeeRate: the state label, the last result,
 * and saved service, settings, fee-rate type and threshold value. On resume it sets the sign bit
 * of state, so a label of 2 becomes Integer.MIN_VALUE + 2, then re-enters checkFeeRate with null,
 * 0.0 and itself.
 */
package app.mempool;

import com.example.mempal.model.FeeRateType;
import com.example.mempal.model.NotificationSettings;
import com.example.mempal.service.NotificationService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeeRateContinuation extends ContinuationImpl {
    public final NotificationService service;

    public int state;
    public Object result;
    public NotificationService serviceRef;
    public NotificationSettings settings;
    public FeeRateType feeRateType;
    public double thresholdValue;

    public FeeRateContinuation(NotificationService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return NotificationService.checkFeeRate(this.service, null, 0.0, this);
    }
}
