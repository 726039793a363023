/*
 * Zero-argument callback that calls reset on its TextDragObserver for kind 0 and onCancel for any
 * other kind.
 */
package app.background

import kotlin.jvm.internal.Lambda

class CancelCallbackLambda(
    val controller: TextDragObserver,
    val kind: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> controller.reset()
            else -> controller.onCancel()
        }
    }
}
