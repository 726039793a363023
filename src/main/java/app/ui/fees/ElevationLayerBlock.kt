package app.ui.fees

import kotlin.jvm.internal.Lambda

/** Raises the graphics layer while [elevated] is set. */
class ElevationLayerBlock(val elevated: Boolean) : Lambda<Unit>(1), (g1.n0_2) -> Unit {
    override fun invoke(layer: g1.n0_2) {
        // Exactly 8f when elevated and 0f otherwise, with no level in between.
        layer.i(if (elevated) 8.0f else 0.0f)
    }
}
