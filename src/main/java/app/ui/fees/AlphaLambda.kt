package app.ui.fees

/**
 * state.value must be a Number, or else invoking throws ClassCastException.
 */
class AlphaLambda(
    val state: m0.n2_2<*>,
    val kind: Int
) : (g1.n0_2) -> Unit {
    override fun invoke(graphicsLayer: g1.n0_2) {
        when (kind) {
            0 -> graphicsLayer.f((state.value as Number).toFloat())
            else -> graphicsLayer.c((state.value as Number).toFloat())
        }
    }
}
