package app.background

import app.connection.ConnectionManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Background tasks by kind; kind 6 is ConnectionManager's connect attempt (throws when it fails). */
class MempoolBackgroundTask(
    private val target: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        6 -> (target as ConnectionManager).connect()
        else -> throw IllegalArgumentException("No background task of kind $kind")
    }
}
