package m0

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** snapshotFlow's flow body: emits [block]'s value whenever the snapshot state it reads changes. */
class l2_2(private val block: () -> Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = snapshotFlow(block).collect(collector)
}
