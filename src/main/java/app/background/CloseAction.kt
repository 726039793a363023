/*
 * Wraps the network callback's unregister action as a zero-argument function, the form a channel's
 * closing block takes.
 */
package app.background

import kotlin.jvm.internal.Lambda
import androidx.work.impl.constraints.UnregisterNetworkCallbackAction

/** awaitClose's block: unregisters the network callback. */
class CloseAction(private val unregister: UnregisterNetworkCallbackAction) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = unregister()
}
