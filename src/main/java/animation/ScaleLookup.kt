package animation

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

/** The motion duration scale of a coroutine context (1 when it names none). */
object ScaleLookup {
    @JvmStatic
    fun fromContext(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}
