package app.core

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

object FrameClocks {
    @OptIn(ExperimentalComposeApi::class)
    fun clockOf(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}
