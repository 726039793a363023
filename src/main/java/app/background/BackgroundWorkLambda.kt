package app.background

import android.os.Build
import android.widget.RemoteViews
import com.example.mempal.R
import com.example.mempal.api.MempoolApi
import com.example.mempal.api.MempoolInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import retrofit2.Response

/**
 * Suspend block shared by several call sites; [kind] selects which one runs.
 */
class BackgroundWorkLambda(
    private var firstArg: Any?,
    private var secondArg: Any?,
    private var thirdArg: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    constructor(secondArg: Any?, thirdArg: Any?, kind: Int) : this(null, secondArg, thirdArg, kind)

    /**
     * handler is stored as secondArg and node as thirdArg, matching the casts in kind 1.
     */
    constructor(node: GestureNode, handler: GestureHandler) : this(null, handler, node, 1)

    constructor(channel: g6.c_2) : this(null, null, channel, 20)

    constructor(state: u.d1_2, block: suspend (u.b1_2) -> Any?) : this(null, state, block, 17)

    constructor(block: suspend (CoroutineScope) -> Any?, completer: x2.i) : this(null, block, completer, 7)

    constructor(
        block: suspend (u.l0_2, f1.c_2) -> Any?,
        scope: u.l0_2,
        position: s1.r_2
    ) : this(block, scope, position, 18)

    constructor(
        node: x.f,
        coordinates: y1.y0_2,
        boundsProvider: () -> f1.d_2?
    ) : this(node, coordinates, boundsProvider, 19)

    /**
     * kind picks the branch. Each branch casts argument and the stored fields to fixed types, so a
     * mismatched constructor throws ClassCastException.
     */
    override suspend fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = argument as s1.z_2
                kotlinx.coroutines.d_2.c(
                    GestureScopeLambda(scope, secondArg as GestureHandler, thirdArg as e0.j0_2, null, 0)
                )
                Unit
            }
            1 -> {
                val scope = argument as s1.z_2
                val holder = a4.s_2()
                holder.b = y1.f.s(scope).w
                l4.f0.g(scope, b0.a_2(thirdArg as GestureNode, holder, secondArg as GestureHandler, null))
                Unit
            }
            2 -> {
                val scope = argument as CoroutineScope
                val source = e0.z_2(secondArg as m0.n2_2<*>, 1)
                flow(m0.l2_2(source, null) as suspend FlowCollector<Any?>.() -> Unit)
                    .collect(CollectorLambda(3, thirdArg as r.c_2, scope))
                Unit
            }
            3 -> {
                val scope = argument as CoroutineScope
                var updated = false
                try {
                    val context = a.a_2.e() + scope.coroutineContext
                    val api = secondArg as MempoolApi
                    val response = scope.async(
                        context,
                        block = f5.b_2(api, null, 5) as suspend CoroutineScope.() -> Response<MempoolInfo>?
                    ).await()

                    // A null response or a non-successful response leaves the views untouched, and
                    // the result is false.
                    if (response != null && response.isSuccessful) {
                        val mempoolInfo = response.body()
                        if (mempoolInfo != null) {
                            val views = thirdArg as RemoteViews
                            // vsize is divided by 1,000,000, so a vsize of 3,250,000 shows as
                            // "3.25 vMB" (Locale.US keeps the decimal point a dot).
                            val sizeInMB = mempoolInfo.vsize.toDouble() / 1_000_000.0

                            // Update the RemoteViews with the new data
                            views.setTextViewText(
                                R.id.mempool_size,
                                String.format(Locale.US, "%.2f vMB", sizeInMB)
                            )
                            // Rounded up, so any non-zero size gives at least one block. For
                            // example, 3.25 / 1.5 = 2.17 becomes 3, and an empty mempool gives "0
                            // blocks to clear".
                            val estimatedBlocks = ceil(sizeInMB / 1.5).toInt()
                            views.setTextViewText(
                                R.id.mempool_blocks_to_clear,
                                "$estimatedBlocks block${if (estimatedBlocks == 1) "" else "s"} to clear"
                            )
                            // The result is true only after both text views were set from a
                            // non-null body.
                            updated = true
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the request or the view updates is logged instead of
                    // thrown, and the result stays false.
                    LogHelper.log("Error in fetchAndUpdateData: ", e.message, "MempoolSizeWidget")
                }
                updated
            }
            4 -> {
                val interaction = thirdArg as v.l_2
                val node = secondArg as h0.c_2
                val interactions = node.B
                try {
                    (firstArg as h0.j_2).a()
                } finally {
                    // Runs even when a() throws, so the interaction is always passed to g and node
                    // is passed to y1.f.l.
                    interactions.g(interaction)
                    y1.f.l(node)
                }
                Unit
            }
            5 -> {
                val scope = argument as CoroutineScope
                (secondArg as v.i).a().collect(CollectorLambda(4, thirdArg as h0.a_2, scope))
                Unit
            }
            6 -> {
                val scope = argument as s1.z_2
                l4.f0.g(scope, TextGestureLambda(secondArg as String, thirdArg as i0.u0_2, null))
                Unit
            }
            7 -> {
                val completer = thirdArg as x2.i
                try {
                    // The block's value goes to completer.a. Cancellation is caught before
                    // Throwable so it is never reported through completer.b as a failure.
                    val value = (secondArg as suspend (CoroutineScope) -> Any?).invoke(argument as CoroutineScope)
                    completer.a(value)
                } catch (e: CancellationException) {
                    // d is set on every cancellation, but a, b and c are cleared only when
                    // cancelling b's future succeeds.
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.f.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (e: Throwable) {
                    completer.b(e)
                }
                Unit
            }
            8 -> {
                val scope = argument as CoroutineScope
                // Always suspends here; the invoked block resumes this coroutine
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    (secondArg as m0.t1_2).invoke(scope, thirdArg as m0.u0_2, continuation)
                    COROUTINE_SUSPENDED
                }
                Unit
            }
            9 -> {
                val scope = argument as CoroutineScope
                val produceScope = m0.n1_2(thirdArg as m0.z0_2<Any?>, scope.coroutineContext)
                (secondArg as suspend (m0.n1_2) -> Any?).invoke(produceScope)
                Unit
            }
            10 -> {
                val flow = thirdArg as Flow<Any?>
                val context = secondArg as CoroutineContext
                val scope = argument as m0.n1_2
                // With no extra context the flow is collected in place, with no withContext
                // switch.
                if (context == EmptyCoroutineContext) {
                    flow.collect(m0.j2_2(scope, 0))
                } else {
                    withContext(context, ScopeLambda(flow, scope, null, 20) as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
            11 -> {
                val worker = secondArg as l4.w_2
                val wrapper = firstArg as m4.h0_2
                val workSpec = wrapper.a
                val context = wrapper.b
                val foregroundUpdater = thirdArg as v4.m_2
                val taskExecutor = wrapper.d
                // The extra withContext step on mainThreadExecutor runs only when workSpec.q is
                // set and the SDK is below 31. It finishes before the start is logged.
                if (workSpec.q && Build.VERSION.SDK_INT < 31) {
                    val mainThreadExecutor = taskExecutor.d
                    withContext(
                        q1.c_2.s(mainThreadExecutor),
                        a4.c_2(worker, workSpec, foregroundUpdater, context, null, 7)
                            as suspend CoroutineScope.() -> Any?
                    )
                }
                l4.x_2.e().a(m4.i0_2.a, "Starting work for " + workSpec.c)
                m4.i0_2.a(worker.b(), worker)
            }
            12 -> {
                val scope = argument as g6.z_2
                val request = (secondArg as l4.d_2).a()
                // With no request, scope.b(null) is called and no job or callback is created.
                if (request == null) {
                    (scope as g6.y_2).b(null)
                    return Unit
                }
                val controller = thirdArg as q4.d_2
                val job = scope.launch(
                    block = ScopeLambda(controller, scope, null, 21) as suspend CoroutineScope.() -> Unit
                )
                val onConstraintState = CallbackLambda(29, job, scope)
                val unregister: c5.d0_2
                if (Build.VERSION.SDK_INT >= 30) {
                    val sharedCallback = q4.g_2.a
                    val connectivityManager = controller.a
                    // Checking for an empty map and adding to it happen under one lock, so only
                    // the first request registers the shared callback.
                    synchronized(q4.g_2.b) {
                        val requests = q4.g_2.c
                        val wasEmpty = requests.isEmpty()
                        requests.put(request, onConstraintState)
                        if (wasEmpty) {
                            l4.x_2.e().a(
                                q4.k_2.a,
                                "NetworkRequestConstraintController register shared callback"
                            )
                            connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                        }
                    }
                    unregister = c5.d0_2(request, connectivityManager, sharedCallback, 4)
                } else {
                    val connectivityManager = controller.a
                    val callback = f5.f(onConstraintState)
                    val registered = Ref.BooleanRef()
                    try {
                        l4.x_2.e().a(q4.k_2.a, "NetworkRequestConstraintController register callback")
                        connectivityManager.registerNetworkCallback(request, callback)
                        // Set only after registration returns, so the unregister action can tell
                        // whether there is anything to remove.
                        registered.element = true
                    } catch (e: RuntimeException) {
                        // Any other RuntimeException is rethrown. The matching one is logged and
                        // reported as q4.b_2(7) instead of failing the block.
                        if (!c6.n_2.V(e.javaClass.name, "TooManyRequestsException")) {
                            throw e
                        }
                        l4.x_2.e().b(
                            q4.k_2.a,
                            "NetworkRequestConstraintController couldn't register callback",
                            e
                        )
                        onConstraintState.invoke(q4.b_2(7))
                    }
                    unregister = c5.d0_2(registered, connectivityManager, callback, 3)
                }
                // The unregister action is passed to g6.x_2.a with scope on both SDK paths.
                g6.x_2.a(scope, CloseAction(unregister))
                Unit
            }
            13 -> {
                val workSpec = secondArg as u4.o_2
                (firstArg as androidx.work.impl.constraints.WorkConstraintsTracker).n(workSpec).collect(CollectorLambda(8, thirdArg as q4.f, workSpec))
                Unit
            }
            14 -> {
                (firstArg as v.j_2).b(secondArg as v.h_2)
                (thirdArg as e6.n0_2?)?.dispose()
                Unit
            }
            15 -> {
                val isActive = (secondArg as u.m_2).d
                val scope = argument as u.m0_2
                // The flag is set before the block runs and reset in finally, so it returns to
                // false on exceptions and on cancellation too.
                isActive.setValue(true)
                try {
                    (thirdArg as BackgroundWorkLambda).invoke(scope)
                } finally {
                    isActive.setValue(false)
                }
                Unit
            }
            16 -> {
                val scope = argument as u.b1_2
                (secondArg as u.e0_2).invoke(r.h0_2(8, scope, thirdArg as u.d1_2))
                Unit
            }
            17 -> {
                val scope = argument as u.m0_2
                val state = secondArg as u.d1_2
                // state.h must be set before the block runs with state.i.
                state.h = scope
                (thirdArg as suspend (u.b1_2) -> Any?).invoke(state.i)
                Unit
            }
            18 -> {
                val offset = f1.c_2((thirdArg as s1.r_2).c)
                (firstArg as suspend (u.l0_2, f1.c_2) -> Any?).invoke(secondArg as u.l0_2, offset)
                Unit
            }
            19 -> {
                val node = firstArg as x.f
                val responder = node.r
                val rectProvider = x.e_2(node, secondArg as y1.y0_2, thirdArg as () -> f1.d_2?)
                // With no bounds, or when responder.E0 accepts them, the call returns at once
                // without suspending.
                val rect = rectProvider.invoke() as f1.d_2?
                if (rect != null && !responder.E0(rect, responder.y)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = u.h_2(rectProvider, continuation)
                        val requests = responder.u_3
                        val queue = requests.a
                        val currentRect = rectProvider.invoke() as f1.d_2?
                        if (currentRect == null) {
                            continuation.resume(Unit)
                        } else {
                            // A cancelled call removes its own request through r.h0_2.
                            continuation.invokeOnCancellation(r.h0_2(6, requests, request) as (Throwable?) -> Unit)
                            // Insert after the last queued request whose bounds contain the new bounds
                            var inserted = false
                            // Scans from the end of the queue toward the front.
                            for (index in (0..queue.g - 1).reversed()) {
                                val existing = (queue.e[index] as u.h_2).a.invoke() as f1.d_2?
                                if (existing != null) {
                                    val intersection = currentRect.e(existing)
                                    // An intersection equal to the new bounds means the existing
                                    // bounds contain them, so the new request goes right after
                                    // that entry.
                                    if (intersection == currentRect) {
                                        queue.a(index + 1, request)
                                        inserted = true
                                        break
                                    }
                                    if (intersection != existing) {
                                        val cause = CancellationException(
                                            "bringIntoView call interrupted by a newer, non-overlapping call"
                                        )
                                        for (j in queue.g - 1 downTo index) {
                                            (queue.e[j] as u.h_2).b.cancel(cause)
                                        }
                                    }
                                }
                            }
                            if (!inserted) {
                                // If no queued bounds contain the new ones, the request goes to
                                // the front.
                                queue.a(0, request)
                            }
                            // F0 is called only while z is false.
                            if (!responder.z) {
                                responder.F0()
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                val channel = thirdArg as g6.c_2
                // consume cancels the channel when the loop ends or throws.
                channel.consume {
                    // Each signal resets the pending flag and flushes changes if there are any
                    for (unit in this) {
                        // The flag is cleared before the check, so later signals each lead to a
                        // fresh check.
                        z1.l1_2.b.set(false)
                        // Only the check runs under x0.n_2.b. The flush at x0.n_2.a() runs after
                        // the lock is released.
                        val hasChanges = synchronized(x0.n_2.b) {
                            val modified = (x0.n_2.i.get() as x0.b_2).h
                            modified != null && modified.h()
                        }
                        if (hasChanges) {
                            x0.n_2.a()
                        }
                    }
                }
                Unit
            }
        }
    }
}
