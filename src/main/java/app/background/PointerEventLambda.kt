package app.background

import kotlin.jvm.internal.Lambda

class PointerEventLambda(
    val controller: SyncController,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> controller.onDown((input as f1.c_2).a)
            else -> {
                val change = input as s1.r_2
                // The move goes to onMove before a() is called on the same change.
                controller.onMove(s1.p_2.g(change, false))
                change.a()
            }
        }
    }
}
