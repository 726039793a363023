package app.connection

import app.background.MempoolBackgroundTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import l4.DelayUtils

class ReconnectLoopCoroutine(
    private val this_ReconnectLoopAction: ConnectionManager,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val state = this_ReconnectLoopAction.state
        var delay = this_ReconnectLoopAction.baseDelayMillis
        // The first pass skips the attempt bookkeeping, so the opening wait uses firstDelayMillis
        // while attempts is still 0.
        var isFirst = true
        
        while (scope.isActive) {
            if (!isFirst) {
                this_ReconnectLoopAction.attempts++
                
                if (this_ReconnectLoopAction.fastRetry && this_ReconnectLoopAction.attempts <= this_ReconnectLoopAction.fastRetryLimit) {
                    state.value = ConnectionState.CONNECTING
                } else {
                    this_ReconnectLoopAction.fastRetry = false
                    
                    val now = System.currentTimeMillis()
                    if (this_ReconnectLoopAction.attempts >= this_ReconnectLoopAction.maxAttempts && !this_ReconnectLoopAction.fastRetry) {
                        val timeSinceConnect = now - this_ReconnectLoopAction.lastConnectTime
                        // A lastConnectTime of 0 counts as never having reconnected, so the first
                        // forced reconnect does not wait out staleAfterMillis.
                        if (timeSinceConnect > this_ReconnectLoopAction.staleAfterMillis || this_ReconnectLoopAction.lastConnectTime == 0L) {
                            // Halving gives room before the next forced reconnect. For example,
                            // maxAttempts 10 resets attempts to 5, and five more failures reach
                            // the limit again.
                            this_ReconnectLoopAction.attempts = this_ReconnectLoopAction.maxAttempts / 2
                            this_ReconnectLoopAction.reconnect(false)
                            this_ReconnectLoopAction.lastConnectTime = now
                        }
                    }
                    
                    state.value = ConnectionState.CONNECTING
                }
            }
            isFirst = false
            
            val currentDelay = if (this_ReconnectLoopAction.attempts == 0) this_ReconnectLoopAction.firstDelayMillis else delay
            
            DelayUtils.delay(currentDelay)
            
            if (this_ReconnectLoopAction.attempts > 0) {
                // Grows by 1.2 per wait once attempts is above 0, for example 1000, 1200, 1440 ms,
                // and is capped at maxDelayMillis.
                delay = (delay * 1.2).toLong()
                if (delay > this_ReconnectLoopAction.maxDelayMillis) {
                    delay = this_ReconnectLoopAction.maxDelayMillis
                }
            }
            
            try {
                // Returns after the first run that does not throw. Failures loop back to retry,
                // and a cancelled scope ends the loop at the next check.
                withContext(Dispatchers.IO, MempoolBackgroundTask(this_ReconnectLoopAction, null, 6))
                return Unit
            } catch (e: Exception) {
                // Ignore and continue for retrying
            }
        }
        return Unit
    }
}
