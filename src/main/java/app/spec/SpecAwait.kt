package app.spec

import androidx.concurrent.futures.await
import com.google.common.util.concurrent.ListenableFuture

object SpecAwait {
    suspend fun await(future: ListenableFuture<*>): Any? = future.await()
}
