package app.background

import kotlin.jvm.internal.Lambda

/** awaitClose's block: unregisters the network callback. */
class CloseAction(private val unregister: c5.d0_2) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = unregister()
}
