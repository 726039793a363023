package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Lambda

/** Merged adapter lambdas; kind 6 = detectDragGestures' `onDragEnd = { onDragEnd.invoke() }`. */
class DragEndAdapter(private val kind: Int, private val action: Function0<*>) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(change: Any?) {
        action()
    }
}
