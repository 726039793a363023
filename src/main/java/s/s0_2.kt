package s

/** R8 outline holder (no library class): `d` is a three-part string concatenation, `b` a group start with its slot read. */
object s0_2 {
    @JvmStatic
    fun d(prefix: String, middle: String, suffix: String): String = prefix + middle + suffix

    /** Opens a replace group (or, with [replace] false, a replaceable one) and reads its remembered slot. */
    @JvmStatic
    fun b(composer: androidx.compose.runtime.Composer, replace: Boolean, key: Int): Any? {
        if (replace) composer.startReplaceGroup(key) else composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}
