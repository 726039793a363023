package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** MaterialThemeKt: MaterialTheme(content) with the default scheme, shapes and typography (specialised). */
object MaterialThemeCalls {
    @JvmStatic
    fun MaterialTheme(content: ComposableLambda, composer: Composer, changed: Int) = ThemeCall.materialTheme(content, composer, changed)
}
