/*
 * Suspends the calling coroutine for the given milliseconds through kotlinx delay.
 */
package app.work

object Timing {
    suspend fun pause(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
