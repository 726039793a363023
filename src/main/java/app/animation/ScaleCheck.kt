package app.animation

import kotlin.coroutines.Continuation

/** The duration-scale predicate `{ it > 0f }` that an infinite animation waits on while paused. */
class ScaleCheck(arity: Int, completion: Continuation<Any?>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(scale: Any?): Boolean = (scale as Float) > 0f
}
