/*
 * Supplies a vertical-only offset to a density-based lambda, choosing between a live float state
 * and a fixed value on each call.
 */
package app.ui.fees

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.PackedIntOffset
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import util.PackingUtils

/** Vertical offset: the animated value while [animate] is set, otherwise [fixedOffset]. */
class ConditionalOffset(
    val animate: Boolean,
    val fixedOffset: Float,
    val animatedOffset: MutableFloatState
) : Lambda<IntOffset>(1), (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // x is always 0 and density is unused; the float is rounded to the nearest int, so 12.6
        // becomes 13 and -2.4 becomes -2.
        val offset = PackingUtils.pack(0, (if (animate) animatedOffset.floatValue else fixedOffset).roundToInt())
        return PackedIntOffset(offset)
    }
}
