package app.background

import androidx.compose.runtime.Composer

/** Outline of Layout's Updater: stores the composite key hash and applies it to the node. */
object ComposeHelpers {
    @JvmStatic
    fun <T> setCompositeKeyHash(key: Int, composer: Composer, hash: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(hash, block)
    }
}
