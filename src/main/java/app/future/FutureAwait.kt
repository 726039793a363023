package app.future

import androidx.work.ListenableWorker
import androidx.work.impl.awaitWithin
import com.google.common.util.concurrent.ListenableFuture

object FutureAwait {
    /** WorkManager's awaitWithin: awaits [future], cancelling it when [worker] is stopped. */
    suspend fun <T> await(future: ListenableFuture<T>, worker: ListenableWorker): T = future.awaitWithin(worker)
}
