@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.work.impl

import androidx.work.ListenableWorker
import androidx.work.Logger
import com.google.common.util.concurrent.ListenableFuture

/** WorkerWrapperKt: its log tag (private, built the same way) and awaitWithin (internal). */
object WorkerWrapperCalls {
    @JvmField val TAG: String = Logger.tagWithPrefix("WorkerWrapper")

    @JvmStatic
    suspend fun awaitWithin(future: ListenableFuture<*>, worker: ListenableWorker): Any? = future.awaitWithin(worker)
}
