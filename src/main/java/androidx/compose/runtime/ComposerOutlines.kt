package androidx.compose.runtime

/** Outline holder (no library class): a group start with its slot read. */
object ComposerOutlines {
    /** Opens a replace group (or, with [replace] false, a replaceable one) and reads its remembered slot. */
    @JvmStatic
    fun startGroupAndRead(composer: androidx.compose.runtime.Composer, replace: Boolean, key: Int): Any? {
        if (replace) composer.startReplaceGroup(key) else composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}
