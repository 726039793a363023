package kotlinx.coroutines

import app.context.ExecutionContext
import app.scope.BoundScope
import kotlin.coroutines.CoroutineContext

/** CoroutineScope(context) and coroutineScope(block). */
object d_2 {
    @JvmStatic
    fun a(context: ExecutionContext): BoundScope {
        val scope = CoroutineScope(context)
        return object : BoundScope {
            override val coroutineContext: CoroutineContext get() = scope.coroutineContext
        }
    }

    suspend fun c(block: Any): Any? = @Suppress("UNCHECKED_CAST") coroutineScope(block as suspend CoroutineScope.() -> Any?)
}
