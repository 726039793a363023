package l4

/** Merged statics: coerceIn; foundation Canvas(modifier, onDraw). */
object f0 {
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier, onDraw: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        CanvasCall.canvas(modifier, onDraw, composer, changed)

    @JvmStatic
    fun j(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
