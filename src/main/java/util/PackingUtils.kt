package util

object PackingUtils {
    /** Two ints in one Long, the first in the high 32 bits (as IntSize and IntOffset pack them). */
    @JvmStatic
    fun pack(high: Int, low: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xffffffffL)
}
