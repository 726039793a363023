package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** GraphicsLayerModifierKt's graphicsLayer in compiled form. */
object GraphicsLayerCalls {
    /**
     * graphicsLayer(...)$default, reduced to the parameters the app varies; [mask] is the library's `$default`
     * (by the full list: 2 alpha, 11 shape, 12 clip). The other properties keep their defaults.
     */
    @JvmStatic fun graphicsLayerDefault(
        modifier: Modifier, scaleX: Float, alpha: Float, translationX: Float, translationY: Float,
        transformOrigin: Long, shape: Shape?, clip: Boolean, mask: Int
    ): Modifier = modifier.graphicsLayer(
        alpha = if (mask and (1 shl 2) != 0) 1f else alpha,
        shape = if (mask and (1 shl 11) != 0 || shape == null) RectangleShape else shape,
        clip = if (mask and (1 shl 12) != 0) false else clip
    )
}
