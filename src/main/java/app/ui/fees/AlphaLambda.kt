/*
 * Graphics-layer block that reads the State's number on every call and writes it to rotationZ for
 * kind 0, otherwise to alpha.
 */
package app.ui.fees

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLambda(
    val state: State<*>,
    val kind: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (kind) {
            0 -> graphicsLayer.rotationZ = (state.value as Number).toFloat()
            else -> graphicsLayer.alpha = (state.value as Number).toFloat()
        }
    }
}
