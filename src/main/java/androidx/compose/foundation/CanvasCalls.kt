@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
package androidx.compose.foundation

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** Merged statics: foundation Canvas(modifier, onDraw); awaitEachGesture. */
object CanvasCalls {
    @JvmStatic
    fun Canvas(modifier: androidx.compose.ui.Modifier, onDraw: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        CanvasJavaCall.canvas(modifier, onDraw, composer, changed)

    @JvmStatic
    suspend fun g(scope: PointerInputScope, block: Any) =
        @Suppress("UNCHECKED_CAST") scope.awaitEachGesture(block as suspend AwaitPointerEventScope.() -> Unit)
}
