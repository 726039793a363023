/*
 * Three coroutine loops poll the mempool size, fee rates and one transaction's confirmation, on
 * intervals taken from NotificationSettings. Each loop sleeps one interval, then wakes every
 * second and calls the matching NotificationService check once that interval has passed since its
 * last run. All three share service.lastCheckTimes, each under its own key, so a timestamp stored
 * there by other code also moves that loop's next check.
 */
package app.mempool

import android.util.Log

import com.example.mempal.model.NotificationSettings
import com.example.mempal.service.NotificationService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Waits one full interval, then checks every second whether the interval has elapsed since the last check.
suspend fun mempoolPollLoop(
        scope: CoroutineScope,
        settings: NotificationSettings,
        unitMillis: Long,
        service: NotificationService,
        unitName: String
) {
    val lastCheckTimes = service.lastCheckTimes
    delay(settings.mempoolCheckFrequency * unitMillis)
    while (scope.isActive) {
        val now = System.currentTimeMillis()
        // A missing key reads as 0, which makes the elapsed time the whole epoch and lets the
        // first pass run the check.
        val last = lastCheckTimes["mempoolSize"] ?: 0L
        val frequencyMillis = settings.mempoolCheckFrequency * unitMillis
        // With a frequency of 5 and unitMillis of 60000 the gap is 300000 ms; because the loop
        // wakes once a second, a check can run up to about a second late.
        if (now - last >= frequencyMillis) {
            Log.d(
                "NotificationService",
                "Checking mempool size. Interval: ${settings.mempoolCheckFrequency} $unitName"
            )
            service.checkMempoolSize(settings.mempoolSizeThreshold)
            // The stored time is read before the check runs, so the next interval counts from when
            // this check began.
            lastCheckTimes["mempoolSize"] = now
        }
        delay(1000L)
    }
}

/**
 * Same schedule as mempoolPollLoop, keyed "feeRates", and passes the selected fee rate type and
 * threshold to checkFeeRates.
 */
suspend fun feeRatesPollLoop(
        scope: CoroutineScope,
        settings: NotificationSettings,
        unitMillis: Long,
        service: NotificationService,
        unitName: String
) {
    val lastCheckTimes = service.lastCheckTimes
    delay(settings.feeRatesCheckFrequency * unitMillis)
    while (scope.isActive) {
        val now = System.currentTimeMillis()
        val last = lastCheckTimes["feeRates"] ?: 0L
        val frequencyMillis = settings.feeRatesCheckFrequency * unitMillis
        if (now - last >= frequencyMillis) {
            Log.d(
                "NotificationService",
                "Checking fee rates. Interval: ${settings.feeRatesCheckFrequency} $unitName"
            )
            service.checkFeeRates(settings.selectedFeeRateType, settings.feeRateThreshold)
            lastCheckTimes["feeRates"] = now
        }
        delay(1000L)
    }
}

/**
 * Same schedule again under the "txConfirmation" key, checking the transactionId from settings.
 */
suspend fun txConfirmationPollLoop(
        scope: CoroutineScope,
        settings: NotificationSettings,
        unitMillis: Long,
        service: NotificationService,
        unitName: String
) {
    val lastCheckTimes = service.lastCheckTimes
    delay(settings.txConfirmationFrequency * unitMillis)
    while (scope.isActive) {
        val now = System.currentTimeMillis()
        val last = lastCheckTimes["txConfirmation"] ?: 0L
        val frequencyMillis = settings.txConfirmationFrequency * unitMillis
        if (now - last >= frequencyMillis) {
            Log.d(
                "NotificationService",
                "Checking transaction confirmation. Interval: ${settings.txConfirmationFrequency} $unitName"
            )
            service.checkTransactionConfirmation(settings.transactionId)
            lastCheckTimes["txConfirmation"] = now
        }
        delay(1000L)
    }
}
