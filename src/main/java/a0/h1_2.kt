package a0

import androidx.compose.runtime.Composer

/** R8 outline of the composite-key-hash update in layout emission. */
object h1_2 {
    @JvmStatic
    fun <T> q(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
