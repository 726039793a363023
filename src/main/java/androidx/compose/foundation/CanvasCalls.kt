/*
 * Exposes Canvas as a Kotlin static that takes onDraw untyped; CanvasJavaCall narrows it and calls
 * the library.
 */
package androidx.compose.foundation

/** foundation Canvas(modifier, onDraw) in compiled form. */
object CanvasCalls {
    @JvmStatic
    fun Canvas(modifier: androidx.compose.ui.Modifier, onDraw: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        CanvasJavaCall.canvas(modifier, onDraw, composer, changed)
}
