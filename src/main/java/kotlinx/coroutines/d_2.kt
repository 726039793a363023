package kotlinx.coroutines

/** coroutineScope(block). */
object d_2 {
    suspend fun c(block: Any): Any? = @Suppress("UNCHECKED_CAST") coroutineScope(block as suspend CoroutineScope.() -> Any?)
}
