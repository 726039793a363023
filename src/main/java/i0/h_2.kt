package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** MaterialThemeKt: MaterialTheme(content) with the default scheme, shapes and typography (R8-specialised). */
object h_2 {
    @JvmStatic
    fun b(content: ComposableLambda, composer: Composer, changed: Int) = ThemeCall.materialTheme(content, composer, changed)
}
