package m0

/** A compiled `suspend CoroutineScope.(MonotonicFrameClock) -> Unit` called with its continuation. */
typealias t1_2 = (kotlinx.coroutines.CoroutineScope, androidx.compose.runtime.MonotonicFrameClock, kotlin.coroutines.Continuation<Any?>) -> Any?
