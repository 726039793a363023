package l4

/** Merged statics: coerceIn. */
object f0 {
    @JvmStatic
    fun j(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
