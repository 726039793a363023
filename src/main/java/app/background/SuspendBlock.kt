/*
 * Runs one of three suspend bodies chosen by variant, each casting the four untyped slots to its
 * own types. Variant 3 streams a Room query that re-runs on table invalidation, variant 4 holds a
 * platform text input session for a legacy text node, and any other variant animates a
 * bring-into-view scroll. completion is not stored, and each path returns Unit.
 */
package app.background

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.compose.foundation.gestures.BringIntoViewSpec
import app.drag.ContentInViewNode
import app.drag.UpdatableAnimationState
import app.gesture.LegacyTextInputNode
import app.gesture.LegacyTextInputAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.math.abs

/**
 * Library suspend blocks that are private classes there, picked by [variant]: 3 Room's re-query flow body, 4 the
 * legacy text field's input session, 7 the bring-into-view scroll animation.
 */
class SuspendBlock(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    completion: Continuation<*>?,
    private val variant: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        when (variant) {
            3 -> {
                // Runs the query once, then again on each invalidation of the tables, emitting every result.
                val db = first as RoomDatabase
                // Conflated, so invalidations that arrive while a query runs collapse into one
                // pending re-run instead of queuing one per change.
                val signals = Channel<Unit>(Channel.CONFLATED)
                val observer = object : InvalidationTracker.Observer(third as Array<String>) {
                    override fun onInvalidated(tables: Set<String>) {
                        signals.trySend(Unit)
                    }
                }
                // Seeds the channel so that the first query runs before any table changes.
                signals.trySend(Unit)
                // Rendezvous channel: send suspends until the collector takes each result, so
                // queries never run ahead of emission.
                val results = Channel<Any?>()
                (scope as CoroutineScope).launch(db.queryExecutor.asCoroutineDispatcher()) {
                    // Added on the query executor's dispatcher and removed in finally, so
                    // cancelling the launched job also detaches the observer.
                    db.invalidationTracker.addObserver(observer)
                    try {
                        for (signal in signals) {
                            results.send((fourth as Callable<*>).call())
                        }
                    } finally {
                        db.invalidationTracker.removeObserver(observer)
                    }
                }
                (second as FlowCollector<Any?>).emitAll(results)
            }
            4 -> {
                val session = first as PlatformTextInputSession
                val adapter = third as LegacyTextInputAdapter
                val node = fourth as LegacyTextInputNode
                val request = adapter.newRequest(session.view) { matrix ->
                    node.layoutCoordinates?.takeIf { it.isAttached }?.transformToScreen(matrix)
                }
                (second as (Any?) -> Any?).invoke(request)
                // The request is published on the adapter only while the input method session
                // runs; finally clears it even when the session ends by cancellation.
                adapter.currentRequest = request
                try {
                    session.startInputMethod(request)
                } finally {
                    adapter.currentRequest = null
                }
            }
            else -> {
                val target = first as UpdatableAnimationState
                val node = second as ContentInViewNode
                val spec = third as BringIntoViewSpec
                val scroll = scope as ScrollScope
                // Seeds the target with the node's remaining delta for spec; afterFrame recomputes
                // it after settle, so a changed delta retargets the animation.
                target.value = node.delta(spec)
                // direction flips the sign for a reversed node; when scrollBy consumes less than
                // the frame's delta, the Job in fourth is cancelled.
                target.animateToZero(
                    beforeFrame = { delta ->
                        val direction = if (node.reverse) 1f else -1f
                        val consumed = direction * scroll.scrollBy(direction * delta)
                        if (abs(consumed) < abs(delta)) {
                            (fourth as Job).cancel(
                                "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                            )
                        }
                    },
                    afterFrame = {
                        node.settle()
                        target.value = node.delta(spec)
                    },
                )
            }
        }
        return Unit
    }
}
