package toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.home.AppHeader

/** The header above each tab, AppHeader(), in compiled form (ContentLambda kind 2 restarts it). */
object ToolbarContent {
    @JvmStatic
    fun render(changed: Int, composer: Composer) = (content as ComposableLambda).invoke(composer, changed)

    private val content: @Composable () -> Unit = { AppHeader() }
}
