/*
 * Runs a polling loop that calls the service's block check once per configured period, recording
 * each run's start time under "blocks" in the service's shared lastCheckTimes map.
 */
package app.mempool

import android.util.Log
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class BlockCheckLoopJob(
    private val frequency: Int,
    private val unitMillis: Long,
    private val service: NotificationService,
    private val unitName: String
) {
    /**
     * As a CoroutineScope extension, isActive reads this scope's job, so the loop ends when that
     * scope is cancelled.
     */
    suspend fun CoroutineScope.run() {
        val lastCheckTimes = service.lastCheckTimes
        // The first check waits one full period. For example, 60000 ms × frequency 5 = 300000 ms.
        delay(unitMillis * frequency)

        while (isActive) {
            val now = System.currentTimeMillis()

            // A missing "blocks" entry counts as 0, so the first pass runs the check.
            if (now - (lastCheckTimes["blocks"] ?: 0L) >= unitMillis * frequency) {
                Log.d("NotificationService", "Checking blocks. Interval: $frequency " + unitName)
                service.checkBlocks()
                lastCheckTimes["blocks"] = now
            }
            // Waking every second means a check may start up to about a second after it is due.
            delay(1000)
        }
    }
}
