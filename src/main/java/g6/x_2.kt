package g6

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** ProduceKt.awaitClose. */
object x_2 {
    @JvmStatic
    suspend fun a(scope: ProducerScope<*>, block: () -> Unit) = scope.awaitClose(block)
}
