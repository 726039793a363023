package androidx.compose.runtime

import kotlinx.coroutines.flow.FlowCollector

/** collectAsState's collector: each value becomes the state's value. */
class CollectAsStateCollector(private val state: MutableState<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
