/*
 * BackgroundWorkLambda is one suspend function object whose invoke picks one of about twenty
 * unrelated bodies by the integer kind. The bodies cover pointer gestures, ripple and magnifier
 * animation, a mempool widget refresh, WorkManager startup and network-constraint tracking,
 * produced state, scrolling, bring-into-view requests and global snapshot flushing. Each
 * constructor fills the three untyped slots, and each branch casts them back to the types it
 * expects, so the slot order a constructor uses must match what the branch for its kind reads. The
 * argument is the receiver the caller supplies, such as a pointer, coroutine or scroll scope.
 */
package app.background

import android.os.Build
import android.widget.RemoteViews
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.invalidateDraw
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import com.example.mempal.R
import com.example.mempal.api.MempoolApi
import com.example.mempal.api.MempoolInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import retrofit2.Response
import androidx.work.impl.utils.WorkForegroundBlock
import androidx.compose.foundation.text.selection.ClicksCounterState
import androidx.compose.foundation.text.selection.SelectionGestureBlock
import androidx.work.impl.constraints.UnregisterNetworkCallbackAction
import androidx.compose.foundation.text.selection.SelectionManagerHolder
import androidx.compose.foundation.text.selection.MagnifierTargetValueLambda
import app.widget.MempoolInfoRequest
import app.core.SnapshotFlowBlock
import androidx.work.impl.constraints.PerRequestNetworkCallback
import androidx.compose.material.ripple.RippleInteractionHandler
import androidx.compose.material.ripple.CommonRippleNodeView
import androidx.compose.material.ripple.RippleAnimationView
import androidx.compose.runtime.CollectAsStateCollector
import androidx.compose.runtime.ProducedStateScope
import androidx.work.impl.constraints.NetworkRequestControllerState
import androidx.work.impl.constraints.SharedNetworkCallbackState
import androidx.work.impl.constraints.WorkConstraintsTrackerLog
import androidx.compose.foundation.gestures.ScrollMergedLambda
import androidx.compose.foundation.gestures.NestedScrollScopeView
import androidx.compose.foundation.gestures.ScrollingLogicView
import androidx.compose.foundation.gestures.BringIntoViewRequestView
import androidx.compose.foundation.gestures.ScrollableStateView
import androidx.compose.foundation.relocation.LocalRectLambda
import androidx.compose.foundation.relocation.BringIntoViewResponderView
import androidx.compose.runtime.snapshots.GlobalSnapshotView
import androidx.concurrent.futures.CompleterState
import androidx.compose.ui.platform.GlobalSnapshotManagerCalls
import androidx.work.impl.WorkerWrapperCalls
import androidx.compose.runtime.snapshots.GlobalSnapshotCalls
import androidx.compose.ui.node.LayoutNodeCalls

/**
 * Suspend block shared by several call sites; [kind] selects which one runs.
 */
class BackgroundWorkLambda(
    private var firstArg: Any?,
    private var secondArg: Any?,
    private var thirdArg: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * firstArg stays null here, so this form fits only kinds whose branch reads nothing but
     * secondArg and thirdArg.
     */
    constructor(secondArg: Any?, thirdArg: Any?, kind: Int) : this(null, secondArg, thirdArg, kind)

    /**
     * The parameters are stored in swapped order: handler goes to secondArg and node to thirdArg,
     * which is the order branch 1 casts them in.
     */
    constructor(node: MouseSelectionObserver, handler: TextDragObserver) : this(null, handler, node, 1)

    /**
     * Kind 20 matches no numbered branch, so it runs the else branch, which drains this channel.
     */
    constructor(channel: Channel<Any?>) : this(null, null, channel, 20)

    /**
     * Branch 17 reads the state from secondArg and the block from thirdArg.
     */
    constructor(state: ScrollingLogicView, block: suspend (NestedScrollScopeView) -> Any?) : this(null, state, block, 17)

    /**
     * Branch 7 runs the block from secondArg and reports its outcome to the completer in thirdArg.
     */
    constructor(block: suspend (CoroutineScope) -> Any?, completer: CompleterState) : this(null, block, completer, 7)

    /**
     * Branch 18 calls the block in firstArg with the scope in secondArg and the position of the
     * change in thirdArg.
     */
    constructor(
        block: suspend (PressGestureScope, Offset) -> Any?,
        scope: PressGestureScope,
        position: PointerInputChange
    ) : this(block, scope, position, 18)

    /**
     * Branch 19 uses these three values to build a LocalRectLambda and may queue a bring-into-view
     * request.
     */
    constructor(
        node: BringIntoViewResponderView,
        coordinates: LayoutCoordinates,
        boundsProvider: () -> Rect?
    ) : this(node, coordinates, boundsProvider, 19)

    /**
     * Most branches return Unit. Kind 3 returns whether the widget views were updated, and kind 11
     * returns what WorkerWrapperCalls.awaitWithin gives back.
     */
    override suspend fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = argument as PointerInputScope
                // coroutineScope resumes only after the gesture block and every child coroutine it
                // starts have finished, so invoke does not return while they still run.
                coroutineScope(
                    GestureScopeLambda(scope, secondArg as TextDragObserver, thirdArg as SelectionManagerHolder, null, 0)
                )
                Unit
            }
            1 -> {
                val scope = argument as PointerInputScope
                // A new counter is made on every call, so click counts start from zero each time
                // this pointer block is started again.
                val clicksCounter = ClicksCounterState()
                // The counter uses the view configuration of the layout node behind this pointer
                // scope.
                clicksCounter.viewConfiguration = LayoutNodeCalls.requireLayoutNode(scope).viewConfiguration
                scope.awaitEachGesture(SelectionGestureBlock(thirdArg as MouseSelectionObserver, clicksCounter, secondArg as TextDragObserver, null))
                Unit
            }
            2 -> {
                val scope = argument as CoroutineScope
                val targetValue = MagnifierTargetValueLambda(secondArg as State<*>, 1)
                // The snapshot-backed flow of the magnifier target is collected into the
                // Animatable until the flow ends or the scope is cancelled, so this branch
                // normally stays suspended.
                flow(SnapshotFlowBlock(targetValue, null) as suspend FlowCollector<Any?>.() -> Unit)
                    .collect(CollectorLambda(3, thirdArg as Animatable<*, *>, scope))
                Unit
            }
            3 -> {
                val scope = argument as CoroutineScope
                // updated becomes true only once both text views have been set, so a failed fetch,
                // a non-success response or a null body all return false.
                var updated = false
                try {
                    val context = Dispatchers.IO + scope.coroutineContext
                    val api = secondArg as MempoolApi
                    // The request is started with async and awaited at once, so its failure is
                    // rethrown here and handled by the catch below.
                    val response = scope.async(
                        context,
                        block = MempoolInfoRequest(api, null, 5) as suspend CoroutineScope.() -> Response<MempoolInfo>?
                    ).await()

                    // A null response or a non-success HTTP status skips the update and leaves
                    // updated false.
                    if (response != null && response.isSuccessful) {
                        val mempoolInfo = response.body()
                        if (mempoolInfo != null) {
                            val views = thirdArg as RemoteViews
                            // vsize is divided by one million, so a vsize of 2,345,678 gives
                            // 2.345678, which is shown as "2.35 vMB".
                            val sizeInMB = mempoolInfo.vsize.toDouble() / 1_000_000.0

                            // Update the RemoteViews with the new data
                            views.setTextViewText(
                                R.id.mempool_size,
                                String.format(Locale.US, "%.2f vMB", sizeInMB)
                            )
                            // The block count is the size divided by 1.5 and rounded up: 2.345678
                            // / 1.5 is about 1.56, which gives 2 blocks, 1.2 gives 1 block, and 0
                            // gives 0 blocks.
                            val estimatedBlocks = ceil(sizeInMB / 1.5).toInt()
                            views.setTextViewText(
                                R.id.mempool_blocks_to_clear,
                                "$estimatedBlocks block${if (estimatedBlocks == 1) "" else "s"} to clear"
                            )
                            updated = true
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including one from the request, is logged with its message,
                    // which may be null, and the branch returns false.
                    LogHelper.log("Error in fetchAndUpdateData: ", e.message, "MempoolSizeWidget")
                }
                // The Boolean result tells the caller whether the RemoteViews now hold new text.
                updated
            }
            4 -> {
                val interaction = thirdArg as PressInteraction.Press
                val node = secondArg as CommonRippleNodeView
                // The press stored in thirdArg is removed from this collection after the animation
                // ends.
                val interactions = node.ripples
                try {
                    (firstArg as RippleAnimationView).animate()
                } finally {
                    // Runs even when animate() throws, so the interaction is always removed and the node's
                    // drawing invalidated.
                    interactions.remove(interaction)
                    node.invalidateDraw()
                }
                Unit
            }
            5 -> {
                val scope = argument as CoroutineScope
                (secondArg as InteractionSource).interactions.collect(CollectorLambda(4, thirdArg as RippleInteractionHandler, scope))
                Unit
            }
            6 -> {
                val scope = argument as PointerInputScope
                // For each gesture the block gets the string from secondArg and the callback from
                // thirdArg.
                scope.awaitEachGesture(TextGestureLambda(secondArg as String, thirdArg as () -> Unit, null))
                Unit
            }
            7 -> {
                val completer = thirdArg as CompleterState
                try {
                    // The block's value goes to completer.set. Cancellation is caught before
                    // Throwable so it is never reported through completer.setException as a failure.
                    val value = (secondArg as suspend (CoroutineScope) -> Any?).invoke(argument as CoroutineScope)
                    completer.set(value)
                } catch (e: CancellationException) {
                    // attemptedSetting is set on every cancellation, but tag, future and cancellationFuture
                    // are cleared only when cancelling the future succeeds.
                    completer.attemptedSetting = true
                    // When the future is null or cancel returns false, the completer keeps its tag
                    // and futures, and only attemptedSetting changes.
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    // Every other failure, Error included, is passed to the completer as the
                    // outcome of the future.
                    completer.setException(e)
                }
                Unit
            }
            8 -> {
                val scope = argument as CoroutineScope
                // Always suspends here; the invoked block resumes this coroutine
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    (secondArg as (CoroutineScope, MonotonicFrameClock, Continuation<Any?>) -> Any?).invoke(scope, thirdArg as MonotonicFrameClock, continuation)
                    COROUTINE_SUSPENDED
                }
                // Whatever value resumes the continuation is discarded, and the branch returns
                // Unit.
                Unit
            }
            9 -> {
                val scope = argument as CoroutineScope
                // The block gets a ProducedStateScope bound to the MutableState in thirdArg and to
                // the caller's coroutine context, so its writes go into that state.
                val produceScope = ProducedStateScope(thirdArg as MutableState<Any?>, scope.coroutineContext)
                (secondArg as suspend (ProducedStateScope) -> Any?).invoke(produceScope)
                Unit
            }
            10 -> {
                val flow = thirdArg as Flow<Any?>
                val context = secondArg as CoroutineContext
                val scope = argument as ProducedStateScope
                // With an empty context the flow is collected in the caller's own context; any
                // other context goes through withContext, which switches to it for the collection.
                if (context == EmptyCoroutineContext) {
                    flow.collect(CollectAsStateCollector(scope, 0))
                } else {
                    withContext(context, ScopeLambda(flow, scope, null, 20) as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
            11 -> {
                val worker = secondArg as ListenableWorker
                val wrapper = firstArg as WorkerWrapper
                // The work spec, application context and task executor all come from the
                // WorkerWrapper in firstArg.
                val workSpec = wrapper.workSpec
                val context = wrapper.appContext
                val foregroundUpdater = thirdArg as ForegroundUpdater
                val taskExecutor = wrapper.workTaskExecutor
                // The extra withContext step on mainThreadExecutor runs only when workSpec.expedited is
                // set and the SDK is below 31. It finishes before the start is logged.
                if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
                    val mainThreadExecutor = taskExecutor.mainThreadExecutor
                    withContext(
                        mainThreadExecutor.asCoroutineDispatcher(),
                        WorkForegroundBlock(worker, workSpec, foregroundUpdater, context, null, 7)
                            as suspend CoroutineScope.() -> Any?
                    )
                }
                Logger.get().debug(WorkerWrapperCalls.TAG, "Starting work for " + workSpec.workerClassName)
                // The result of waiting on the worker's startWork future is the value this branch
                // returns.
                WorkerWrapperCalls.awaitWithin(worker.startWork(), worker)
            }
            12 -> {
                // The ProducerScope is both where constraint states are sent and the channel that
                // is closed when no network request is required.
                val scope = argument as ProducerScope<Any?>
                val request = (secondArg as androidx.work.Constraints).requiredNetworkRequest
                // With no request, the channel is closed and no job or callback is created.
                if (request == null) {
                    (scope as SendChannel<Any?>).close(null)
                    return Unit
                }
                val controller = thirdArg as NetworkRequestControllerState
                // The job launched here is passed to the CallbackLambda below along with the
                // producer scope.
                val job = scope.launch(
                    block = ScopeLambda(controller, scope, null, 21) as suspend CoroutineScope.() -> Unit
                )
                // Both registration paths send constraint changes through this callback.
                val onConstraintState = CallbackLambda(29, job, scope)
                val unregister: UnregisterNetworkCallbackAction
                // From SDK 30 on, every request shares one default network callback and is
                // recorded in a map of requests; below 30, each request registers its own
                // callback.
                if (Build.VERSION.SDK_INT >= 30) {
                    val sharedCallback = SharedNetworkCallbackState.callback
                    val connectivityManager = controller.connectivityManager
                    synchronized(SharedNetworkCallbackState.lock) {
                        val requests = SharedNetworkCallbackState.requests
                        // The shared callback is registered only when the first request joins an
                        // empty map, and the check and put run under the same lock, so two callers
                        // cannot both see an empty map.
                        val wasEmpty = requests.isEmpty()
                        requests.put(request, onConstraintState)
                        if (wasEmpty) {
                            Logger.get().debug(
                                WorkConstraintsTrackerLog.TAG,
                                "NetworkRequestConstraintController register shared callback"
                            )
                            connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                        }
                    }
                    // Kind 4 of the action receives the request, so the action can work on this
                    // request's entry in the shared state.
                    unregister = UnregisterNetworkCallbackAction(request, connectivityManager, sharedCallback, 4)
                } else {
                    val connectivityManager = controller.connectivityManager
                    val callback = PerRequestNetworkCallback(onConstraintState)
                    // registered stays false if registerNetworkCallback throws, and the unregister
                    // action gets that flag.
                    val registered = Ref.BooleanRef()
                    try {
                        Logger.get().debug(WorkConstraintsTrackerLog.TAG, "NetworkRequestConstraintController register callback")
                        connectivityManager.registerNetworkCallback(request, callback)
                        registered.element = true
                    } catch (e: RuntimeException) {
                        // Any other RuntimeException is rethrown. The matching one is logged and
                        // reported as ConstraintsNotMet(7) instead of failing the block.
                        if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                            throw e
                        }
                        Logger.get().error(
                            WorkConstraintsTrackerLog.TAG,
                            "NetworkRequestConstraintController couldn't register callback",
                            e
                        )
                        onConstraintState.invoke(ConstraintsNotMet(7))
                    }
                    // Kind 3 of the action gets the flag together with the per-request callback.
                    unregister = UnregisterNetworkCallbackAction(registered, connectivityManager, callback, 3)
                }
                // The unregister action is passed to awaitClose with scope on both SDK paths.
                scope.awaitClose(CloseAction(unregister))
                Unit
            }
            13 -> {
                val workSpec = secondArg as WorkSpec
                (firstArg as WorkConstraintsTracker).track(workSpec).collect(CollectorLambda(8, thirdArg as OnConstraintsStateChangedListener, workSpec))
                Unit
            }
            14 -> {
                (firstArg as MutableInteractionSource).emit(secondArg as Interaction)
                (thirdArg as DisposableHandle?)?.dispose()
                Unit
            }
            15 -> {
                // The scrolling flag is true only while the inner block runs; the finally resets
                // it even when the block throws or is cancelled.
                val isActive = (secondArg as ScrollableStateView).isScrollingState
                val scope = argument as ScrollScope
                isActive.setValue(true)
                try {
                    (thirdArg as BackgroundWorkLambda).invoke(scope)
                } finally {
                    isActive.setValue(false)
                }
                Unit
            }
            16 -> {
                val scope = argument as NestedScrollScopeView
                (secondArg as suspend ((Any?) -> Any?) -> Unit).invoke(ScrollMergedLambda(8, scope, thirdArg as ScrollingLogicView))
                Unit
            }
            17 -> {
                val scope = argument as ScrollScope
                val state = secondArg as ScrollingLogicView
                // state.outerStateScope must be set before the block runs with state.nestedScrollScope.
                state.outerStateScope = scope
                (thirdArg as suspend (NestedScrollScopeView) -> Any?).invoke(state.nestedScrollScope)
                Unit
            }
            18 -> {
                // The position is read from the pointer change when invoke runs, not when the
                // object was built.
                val offset = (thirdArg as PointerInputChange).position
                (firstArg as suspend (PressGestureScope, Offset) -> Any?).invoke(secondArg as PressGestureScope, offset)
                Unit
            }
            19 -> {
                val node = firstArg as BringIntoViewResponderView
                val responder = node.responder
                // The rect provider is called once before suspending and again inside the suspend
                // block, so bounds that become null in between resume the caller at once.
                val rectProvider = LocalRectLambda(node, secondArg as LayoutCoordinates, thirdArg as () -> Rect?)
                // With no bounds, or when responder.isMaxVisible accepts them, the call returns at once
                // without suspending.
                val rect = rectProvider.invoke() as Rect?
                if (rect != null && !responder.isMaxVisible(rect, responder.viewportSize)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = BringIntoViewRequestView(rectProvider, continuation)
                        val requestQueue = responder.bringIntoViewRequests
                        val queue = requestQueue.requests
                        val currentRect = rectProvider.invoke() as Rect?
                        if (currentRect == null) {
                            continuation.resume(Unit)
                        } else {
                            // A cancelled call removes its own request through ScrollMergedLambda.
                            continuation.invokeOnCancellation(ScrollMergedLambda(6, requestQueue, request) as (Throwable?) -> Unit)
                            // Insert after the last queued request whose bounds contain the new bounds
                            var inserted = false
                            // The scan runs from the newest request to the oldest. For an existing
                            // request at (0,0,100,100), a new one at (10,10,50,50) intersects to
                            // itself and is placed just after it. A new one at (50,50,150,150)
                            // intersects to (50,50,100,100), which matches neither rectangle, so
                            // that request and every later one are cancelled.
                            for (index in (0..queue.size - 1).reversed()) {
                                val existing = (queue.content[index] as BringIntoViewRequestView).currentBounds.invoke() as Rect?
                                if (existing != null) {
                                    val intersection = currentRect.intersect(existing)
                                    if (intersection == currentRect) {
                                        queue.add(index + 1, request)
                                        inserted = true
                                        break
                                    }
                                    // When the new bounds contain the existing ones, the
                                    // intersection equals existing, so nothing is cancelled and
                                    // the scan moves on to older requests.
                                    if (intersection != existing) {
                                        val cause = CancellationException(
                                            "bringIntoView call interrupted by a newer, non-overlapping call"
                                        )
                                        // Cancelling runs from the end of the queue down to index,
                                        // so newer requests are cancelled before older ones.
                                        for (j in queue.size - 1 downTo index) {
                                            (queue.content[j] as BringIntoViewRequestView).continuation.cancel(cause)
                                        }
                                    }
                                }
                            }
                            if (!inserted) {
                                // When no queued request contains the new bounds, the request goes
                                // to the front of the queue.
                                queue.add(0, request)
                            }
                            // launchAnimation is called only while isAnimationRunning is false.
                            if (!responder.isAnimationRunning) {
                                responder.launchAnimation()
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                // Any kind without its own branch lands here, and consume cancels the channel once
                // this loop ends or throws.
                val channel = thirdArg as Channel<Any?>
                channel.consume {
                    // Each signal resets the pending flag and flushes changes if there are any
                    for (unit in this) {
                        // The sent flag is cleared before the check, so if it is set again during
                        // the check or the flush, it stays set for the next round.
                        GlobalSnapshotManagerCalls.sent.set(false)
                        // Only the check runs under GlobalSnapshotCalls.snapshotLock. The flush at GlobalSnapshotCalls.advanceGlobalSnapshot() runs after
                        // the lock is released.
                        val hasChanges = synchronized(GlobalSnapshotCalls.snapshotLock) {
                            val modified = (GlobalSnapshotCalls.currentGlobalSnapshot.get() as GlobalSnapshotView).modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (hasChanges) {
                            // Changes are flushed only when the current global snapshot has a
                            // non-empty set of modified objects.
                            GlobalSnapshotCalls.advanceGlobalSnapshot()
                        }
                    }
                }
                Unit
            }
        }
    }
}
