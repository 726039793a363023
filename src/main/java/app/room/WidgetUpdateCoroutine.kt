/*
 * Runs one of twelve suspending bodies, chosen by the integer kind: kinds 0 to 10 each have their
 * own branch, and any other kind falls to the final branch. The constructors put their arguments
 * into the generic slots receiver, second, third, fourth and label. invoke later casts each slot
 * back to the type its branch expects. Each branch reads only its own slots, so an instance holds
 * no shared state between kinds. A caller must pair a kind with slot values of the matching types,
 * because a mismatch only fails when invoke runs.
 */
package app.room

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.concurrent.futures.await
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.awaitWithin
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import app.animation.ScaleCheck
import app.background.CollectorBlock
import app.background.DispatchLambda
import app.background.SuspendBlock
import app.concurrent.FutureBuilder
import app.constraints.ConstraintWait
import app.core.SnapshotFlowBlock
import app.dashboard.DashboardViewModel
import app.drag.ContentInViewNode
import app.drag.UpdatableAnimationState
import app.errors.UnexpectedReturnException
import app.foreground.ForegroundTags
import app.foreground.ForegroundUpdateTask
import app.gesture.LegacyTextInputNode
import app.gesture.LegacyTextInputAdapter
import app.graphics.RectHelper
import app.scroll.ScrollCaptureProcessor
import app.session.ActiveSession
import app.unit.CaptureRect
import app.work.ExecutorTask
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.widget.WidgetUpdateWorker
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Implements a suspending one-argument function type, so an instance can be passed wherever such a
 * lambda is accepted. The argument named scope is cast per kind to a FlowCollector, a
 * PlatformTextInputSession or a CoroutineScope, and some kinds ignore it.
 */
class WidgetUpdateCoroutine : suspend (Any?) -> Any? {
    /**
     * Kinds 0 to 10 select their own branches, and every other value, including the 11 set by the
     * last constructor, runs the else branch.
     */
    val kind: Int
    var receiver: Any? = null
    var second: Any? = null
    val third: Any?
    val fourth: Any?
    var label: Int = 0

    /**
     * Fixes kind to 3 and stores typed values, so the widget branch can cast them back without
     * risk of a mismatch.
     */
    constructor(
        worker: WidgetUpdateWorker,
        manager: AppWidgetManager,
        cls: Class<*>,
        action: String,
        requestCode: Int,
    ) {
        kind = 3
        receiver = worker
        second = manager
        third = cls
        fourth = action
        label = requestCode
    }

    /**
     * General constructor for kinds that read receiver; label stays 0.
     */
    constructor(receiver: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Leaves receiver null, so it suits only kinds whose branch never reads receiver, such as 0, 1
     * and 6.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes kind to 5; receiver and second stay null because the frame loop reads only third and
     * fourth.
     */
    constructor(state: State<Any?>, transition: InfiniteTransition) {
        kind = 5
        third = state
        fourth = transition
    }

    /**
     * Sets kind 11, which no numbered branch matches, so invoke runs the else branch with these
     * three values.
     */
    constructor(
        factory: (CoroutineScope) -> Any?,
        reference: AtomicReference<*>,
        block: suspend (Any?) -> Any?,
    ) {
        kind = 11
        second = factory
        third = reference
        fourth = block
    }

    override suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                // Hands the database, the collector, the string array and the callable to
                // SuspendBlock variant 3 inside coroutineScope, which returns only after every
                // child coroutine the block starts has finished.
                coroutineScope(
                    SuspendBlock(
                        second as WorkDatabase_Impl,
                        scope as FlowCollector<*>,
                        third as Array<String>,
                        fourth as Callable<Any?>,
                        null,
                        3,
                    )
                )
            }
            1 -> {
                coroutineScope(
                    SuspendBlock(
                        scope as PlatformTextInputSession,
                        second as (Any?) -> Any?,
                        third as LegacyTextInputAdapter,
                        fourth as LegacyTextInputNode,
                        null,
                        4,
                    )
                )
                // Reached only if the scoped block returns normally. The branch then throws
                // instead of falling through to return Unit, so it can end only with an exception
                // or cancellation.
                throw UnexpectedReturnException()
            }
            2 -> {
                val scroller = receiver as ScrollCaptureProcessor
                val session = second as ScrollCaptureSession
                val rect = third as Rect
                // Copies the four edges into a CaptureRect, because the capture call takes that
                // type, then converts its result back to an Android Rect for the consumer.
                val captured = CaptureRect(rect.left, rect.top, rect.right, rect.bottom)
                val drawn = scroller.capture(session, captured)
                (fourth as Consumer<Any?>).accept(RectHelper.toAndroidRect(drawn))
            }
            3 -> {
                val worker = receiver as WidgetUpdateWorker
                val manager = second as AppWidgetManager
                val cls = third as Class<*>
                val action = fourth as String
                // Reuses label as the PendingIntent request code.
                val requestCode = label
                val ctx = worker.context
                try {
                    // With no placed widgets of this provider class, the ids array is empty and no
                    // broadcast is sent.
                    val ids = manager.getAppWidgetIds(ComponentName(ctx, cls))
                    if (ids.isNotEmpty()) {
                        val intent = Intent(ctx, cls)
                        intent.action = action
                        // Foreground priority speeds up delivery, and the include-stopped flag
                        // lets the broadcast reach a package in the stopped state.
                        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND or Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                        // With FLAG_UPDATE_CURRENT, an existing PendingIntent that matches on the
                        // same request code has its extras replaced instead of a new one being
                        // created. FLAG_IMMUTABLE keeps the intent from being altered by the
                        // sender's recipients.
                        PendingIntent.getBroadcast(ctx, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE).send()
                    }
                } catch (e: Exception) {
                    // The error is logged with the provider's simple class name and not rethrown,
                    // so a failing widget does not fail the calling worker.
                    Log.e(worker.logTag, "Error updating widget: " + cls.simpleName, e)
                    e.printStackTrace()
                }
            }
            4 -> {
                val target = receiver
                val animated = second as Animatable<Any?, AnimationVector>
                // Skips the call when the animation is already headed to this target. For example,
                // with target 1f and targetValue 1f, a running animation is left alone rather than
                // restarted.
                if (target == animated.targetValue) {
                    return Unit
                }
                // The spec is read from its State at call time, so the latest value is used.
                animated.animateTo(target, (third as State<*>).value as AnimationSpec<Any?>)
                // Runs only after animateTo returns. An interrupted animateTo throws, so the
                // finished callback gets the settled value and is skipped on interruption.
                val onFinished = (fourth as State<*>).value as ((Any?) -> Any?)?
                onFinished?.invoke(animated.value)
            }
            5 -> {
                val frameScope = scope as CoroutineScope
                // Starts at 1.0f, and each frame block can change it through the shared reference.
                val scale = Ref.FloatRef()
                scale.element = 1.0f
                while (true) {
                    val frame = CollectorBlock(third as State<*>, fourth as InfiniteTransition, scale, frameScope, 1)
                    // A frame policy in the context is not supported here
                    if (coroutineContext[InfiniteAnimationPolicy.Key] != null) {
                        throw ClassCastException()
                    }
                    // Each pass waits for the next frame and runs a new frame block. The loop has
                    // no normal exit, so it ends only on cancellation or an exception.
                    withFrameNanos(frame)
                    // At scale 0 the loop stops requesting frames and suspends until the snapshot
                    // flow emits a value accepted by ScaleCheck, then resumes.
                    if (scale.element == 0.0f) {
                        val flow = flow(SnapshotFlowBlock(DispatchLambda(24, frameScope), null))
                        flow.first(ScaleCheck(2, null))
                    }
                }
            }
            6 -> {
                val node = second as ContentInViewNode
                val signal = node.signal
                // The caller's job is passed into the scroll block.
                val job = (scope as CoroutineScope).coroutineContext.job
                var cancellation: CancellationException? = null
                try {
                    node.inProgress = true
                    node.mutex.scrollWithPriority(MutatePriority.Default, SuspendBlock(third as UpdatableAnimationState, node, fourth as BringIntoViewSpec, job, null, 7))
                    // Completes the signal only on a normal return. A cancellation is recorded and
                    // passed to finish, and any other exception reaches finish with null.
                    signal.complete()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    // Runs whatever the outcome: inProgress is cleared, then the signal is
                    // finished, then pending is reset.
                    node.inProgress = false
                    signal.finish(cancellation)
                    node.pending = false
                }
            }
            7 -> {
                val workerClassName = (second as WorkSpec).workerClassName
                val worker = receiver as ListenableWorker
                val info = worker.foregroundInfoAsync.awaitWithin(worker)
                // A worker marked important must supply ForegroundInfo; when it does not, the
                // branch fails and names the worker class.
                if (info == null) {
                    throw IllegalStateException(
                        "Worker was marked important ($workerClassName) but did not provide ForegroundInfo"
                    )
                }
                Logger.get().debug(ForegroundTags.TAG, "Updating notification for $workerClassName")
                val updater = third as WorkForegroundUpdater
                val context = fourth as Context
                val id = worker.id
                // The notification update runs as a task on the updater's serial executor. The
                // branch suspends on that future and returns its result.
                val executor = updater.taskExecutor.serialTaskExecutor
                val task = ForegroundUpdateTask(updater, id, info, context)
                return FutureBuilder.of(ExecutorTask(executor, task)).await()
            }
            8 -> {
                // Suspends until the tracker yields a stop reason. The reason is stored before the
                // future is cancelled, so it is already set when the cancellation is seen.
                val stopReason = ConstraintWait.awaitStop(receiver as WorkConstraintsTracker, second as WorkSpec)
                (third as AtomicInteger).set(stopReason)
                (fourth as ListenableFuture<*>).cancel(true)
            }
            9 -> {
                // Delegates fully and returns the worker run's result unchanged.
                return ConstraintTrackingRun.runWorker(
                    receiver as ConstraintTrackingWorker,
                    second as ListenableWorker,
                    third as WorkConstraintsTracker,
                    fourth as WorkSpec,
                )
            }
            10 -> {
                val viewModel = receiver as DashboardViewModel
                val index = third as IntState
                // Both conditions are read once at start. The loop runs only when the index is 0
                // and the flag is true.
                if (index.intValue != 0 || !((fourth as State<*>).value as Boolean)) {
                    return Unit
                }
                // Polls every five minutes while the index is 0
                while (true) {
                    // Waits 300000 ms, which is five minutes, per pass. The index is checked again
                    // after every wait, so a nonzero index skips that refresh, but the loop keeps
                    // going until cancelled.
                    delay(300000L)
                    if (index.intValue == 0 && viewModel.canRefresh()) {
                        // Settings are read at each refresh, so a change to usePreciseFees applies
                        // from the next pass.
                        viewModel.refresh((second as SettingsRepository).getSettings().value.usePreciseFees, false)
                    }
                }
            }
            else -> {
                val reference = third as AtomicReference<ActiveSession?>
                val launchScope = scope as CoroutineScope
                // Pairs the launching job with the factory's result, built inside this scope.
                val session = ActiveSession(
                    launchScope.coroutineContext.job,
                    (second as (CoroutineScope) -> Any?).invoke(launchScope),
                )
                // Publishes the new session before stopping the old one. Cancel and join ensure
                // the previous session's job has fully ended before the block runs.
                val previous = reference.getAndSet(session)
                if (previous != null) {
                    previous.job.cancel()
                    previous.job.join()
                }
                try {
                    // Returns the block's result, and the slot is released in finally even when
                    // the block throws.
                    return (fourth as suspend (Any?) -> Any?).invoke(session.value)
                } finally {
                    // Clears the slot only while it still holds this session
                    while (!reference.compareAndSet(session, null) && reference.get() == session) {
                    }
                }
            }
        }
        // Reached by the branches that fall through: kinds 0, 2, 3, 6, 8, and 4 whether or not it
        // returns early.
        return Unit
    }
}
