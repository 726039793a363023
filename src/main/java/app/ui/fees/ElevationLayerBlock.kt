package app.ui.fees

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

/** Raises the graphics layer while [elevated] is set. */
class ElevationLayerBlock(val elevated: Boolean) : Lambda<Unit>(1), (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        // Exactly 8f when elevated and 0f otherwise, with no level in between.
        layer.shadowElevation = if (elevated) 8.0f else 0.0f
    }
}
