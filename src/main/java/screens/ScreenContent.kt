package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.home.LoadingCardContent

/** The dashboard's first-load card, LoadingCardContent(), in compiled form (ContentLambda kind 1 restarts it). */
object ScreenContent {
    @JvmStatic
    fun render(changed: Int, composer: Composer) = (content as ComposableLambda).invoke(composer, changed)

    private val content: @Composable () -> Unit = { LoadingCardContent() }
}
