package i0

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** MaterialThemeKt: MaterialTheme(content) with the default scheme, shapes and typography (R8-specialised). */
object h_2 {
    /** The MaterialTheme object that the specialised call sites read before calling [b]. */
    @JvmField val a_4: MaterialTheme = MaterialTheme

    @JvmStatic
    fun b(content: ComposableLambda, composer: Composer, changed: Int) = ThemeCall.materialTheme(content, composer, changed)
}
