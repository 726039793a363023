package y4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.home.AppHeader

/** The app's AppHeader() in compiled form. */
object k_2 {
    @JvmStatic
    fun a(changed: Int, composer: Composer) = (header as ComposableLambda).invoke(composer, changed)

    private val header: @Composable () -> Unit = { AppHeader() }
}
