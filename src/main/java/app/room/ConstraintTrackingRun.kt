/*
 * Calls ConstraintTrackingWorker's private suspending runWorker through reflection, passing the
 * current continuation as the trailing argument so the callee can suspend and later resume this
 * call. If the method returns the suspension marker, the caller suspends; any other return value
 * is the result.
 */
package app.room

import androidx.work.ListenableWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object ConstraintTrackingRun {
    /** ConstraintTrackingWorker's private runWorker: runs [delegate] while [tracker] reports [spec]'s constraints met. */
    suspend fun runWorker(worker: ConstraintTrackingWorker, delegate: ListenableWorker, tracker: WorkConstraintsTracker, spec: WorkSpec): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val runWorker = ConstraintTrackingWorker::class.java.getDeclaredMethod(
                "runWorker", ListenableWorker::class.java, WorkConstraintsTracker::class.java, WorkSpec::class.java, Continuation::class.java,
            ).apply { isAccessible = true }
            try {
                runWorker.invoke(worker, delegate, tracker, spec, continuation)
            } catch (e: InvocationTargetException) {
                // Unwraps reflection's wrapper so callers see the worker's own exception.
                throw e.cause ?: e
            }
        }
}
