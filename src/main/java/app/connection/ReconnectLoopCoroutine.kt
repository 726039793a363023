/*
 * Runs a retry loop that waits and then runs MempoolBackgroundTask on the IO dispatcher, returning
 * once that task finishes without an exception. After the first pass, each pass increments the
 * manager's attempt counter and sets the shared connection state to CONNECTING. Waits grow by 20%
 * up to a cap, and after maxAttempts a stale or unset connect time forces a reconnect.
 */
package app.connection

import app.background.MempoolBackgroundTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ReconnectLoopCoroutine(
    private val manager: ConnectionManager,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val state = manager.connectionState
        var retryDelay = manager.baseDelayMillis
        var isFirst = true
        
        while (scope.isActive) {
            if (!isFirst) {
                manager.attempts++
                
                if (manager.fastRetry && manager.attempts <= manager.fastRetryLimit) {
                    state.value = ConnectionState.CONNECTING
                } else {
                    manager.fastRetry = false
                    
                    val now = System.currentTimeMillis()
                    if (manager.attempts >= manager.maxAttempts && !manager.fastRetry) {
                        val timeSinceConnect = now - manager.lastConnectTime
                        if (timeSinceConnect > manager.staleAfterMillis || manager.lastConnectTime == 0L) {
                            // Resets the counter to half, so another forced reconnect needs more
                            // failures; for example, with maxAttempts 10 the counter restarts at
                            // 5.
                            manager.attempts = manager.maxAttempts / 2
                            manager.reconnect(false)
                            // Records the reconnect time so the stale check waits staleAfterMillis
                            // before forcing another reconnect.
                            manager.lastConnectTime = now
                        }
                    }
                    
                    state.value = ConnectionState.CONNECTING
                }
            }
            isFirst = false
            
            // firstDelayMillis is used while the counter is still 0; otherwise the growing
            // retryDelay applies.
            val currentDelay = if (manager.attempts == 0) manager.firstDelayMillis else retryDelay
            
            delay(currentDelay)
            
            if (manager.attempts > 0) {
                // Grows the wait after each attempt, for example 1000, 1200, 1440 ms, clamped at
                // maxDelayMillis.
                retryDelay = (retryDelay * 1.2).toLong()
                if (retryDelay > manager.maxDelayMillis) {
                    retryDelay = manager.maxDelayMillis
                }
            }
            
            try {
                // Any exception from the task lands in the catch and starts another pass.
                withContext(Dispatchers.IO, MempoolBackgroundTask(manager, null, 6))
                return Unit
            } catch (e: Exception) {
                // Ignore and continue for retrying
            }
        }
        return Unit
    }
}
