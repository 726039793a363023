package androidx.compose.runtime

/** Outline of the composite-key-hash update in layout emission. */
object ComposeNodeUpdates {
    @JvmStatic
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
