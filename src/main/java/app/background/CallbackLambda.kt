package app.background

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Lambda

/** The network constraint's state callback (kind 29): stops the no-callback timeout and sends the state. */
class CallbackLambda(private val kind: Int, private val timeout: Job, private val scope: ProducerScope<Any?>) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(state: Any?) {
        timeout.cancel(null)
        scope.trySend(state)
    }
}
