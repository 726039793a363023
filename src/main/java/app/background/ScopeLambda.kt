/*
 * Runs one of two coroutine bodies chosen by kind, with first and second carrying that body's
 * inputs: a flow and its produced-state scope, or the network request state and the channel for
 * constraint states. Any kind other than 20 runs the timeout body.
 */
package app.background

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import androidx.compose.runtime.CollectAsStateCollector
import androidx.compose.runtime.ProducedStateScope
import androidx.work.impl.constraints.NetworkRequestControllerState
import androidx.work.impl.constraints.WorkConstraintsTrackerLog

/**
 * Coroutine bodies: 20 collects a flow into a produced state (collectAsState in another context); 21 is the
 * network constraint's timeout, reporting "not met" when no network callback came in time.
 */
class ScopeLambda(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // Collecting suspends this body until the flow completes.
        20 -> (first as Flow<Any?>).collect(CollectAsStateCollector(second as ProducedStateScope, 0))
        else -> {
            val controller = first as NetworkRequestControllerState
            // Waits the full timeout; if the network callback cancels this job first, nothing is
            // logged or sent.
            delay(controller.timeoutMs)
            Logger.get().debug(WorkConstraintsTrackerLog.TAG, "NetworkRequestConstraintController didn't receive neither " +
                "onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after ${controller.timeoutMs} ms")
            (second as ProducerScope<Any?>).trySend(ConstraintsNotMet(7))
        }
    }
}
