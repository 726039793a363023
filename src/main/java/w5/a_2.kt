package w5

import kotlin.math.roundToInt

object a_2 {
    @JvmStatic fun P(value: Float): Int = value.roundToInt()
}
