/*
 * Suspends until WorkManager's constraint tracker first reports the spec's constraints as not met,
 * logging each reported change on the way, and returns the reason code carried by that
 * ConstraintsNotMet state; first() stops collecting as soon as it arrives, so tracking ends with
 * the call.
 */
package app.constraints

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import androidx.work.impl.workers.ConstraintTrackingWorkerLog

object ConstraintWait {
    /** ConstraintTrackingWorker's awaitConstraintsNotMet: waits until a constraint of [spec] fails; returns the stop reason. */
    suspend fun awaitStop(tracker: WorkConstraintsTracker, spec: WorkSpec): Int =
        tracker.track(spec)
            .onEach { Logger.get().debug(ConstraintTrackingWorkerLog.TAG, "Constraints changed for $spec") }
            .filterIsInstance<ConstraintsState.ConstraintsNotMet>()
            .first()
            .reason
}
