package runtime

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow

/** A recompose loop's frame-awaiter hand-off: the one waiting continuation, taken under [stateLock]. */
class RecomposeLoop {
    val stateLock = Any()
    val stateFlow = MutableStateFlow(Recomposer.State.Inactive)
    var closeCause: Throwable? = null
    var frameAwaiter: Any? = null

    fun takeFrameAwaiter(): Any? {
        val awaiter = frameAwaiter
        frameAwaiter = null
        return awaiter
    }
}
