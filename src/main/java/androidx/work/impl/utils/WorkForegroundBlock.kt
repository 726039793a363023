/*
 * Runs a worker's foreground step. It suspends until the worker's foreground info is ready, then
 * hands that info to the foreground updater and suspends again until the update finishes,
 * returning the updater's result. Both waits use the same future-await helper, so failures from
 * either future reach the caller as the underlying exception.
 */
package androidx.work.impl.utils

import android.content.Context
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.impl.model.WorkSpec
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** WorkerWrapper's expedited foreground step: the worker's foreground info, handed to the foreground updater. */
class WorkForegroundBlock(
    private val worker: ListenableWorker,
    private val spec: WorkSpec,
    private val updater: ForegroundUpdater,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A null foreground info is raised as an error naming the worker class, so the updater is
        // never called without info.
        val info = worker.foregroundInfoAsync.await()
            ?: error("Worker was marked important (${spec.workerClassName}) but did not provide ForegroundInfo")
        return updater.setForegroundAsync(context, worker.id, info).await()
    }

    /**
     * Suspends until the future completes and resumes with its value. Runnable::run makes the
     * listener run on whichever thread completes the future.
     */
    private suspend fun <T> ListenableFuture<T>.await(): T = suspendCancellableCoroutine { continuation ->
        addListener({
            try {
                continuation.resume(get())
            } catch (e: ExecutionException) {
                // Unwraps ExecutionException so the caller sees the failure's own cause. If there
                // is no cause, the wrapper itself is thrown.
                continuation.resumeWithException(e.cause ?: e)
            }
        }, Runnable::run)
    }
}
