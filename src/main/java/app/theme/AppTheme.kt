/*
 * Re-exports two theme colours under loading-screen names. It also wraps a composable in the app
 * theme by passing it, as a remembered composable lambda, to the theme's provide function along
 * with the current composer.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import app.ui.theme.AccentColor
import app.ui.theme.SurfaceColor

val LoadingCardColor: Color = SurfaceColor
val ProgressColor: Color = AccentColor

/** The app's theme (app.ui.theme.AppTheme) around [content]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) =
    app.ui.theme.AppTheme.provide(rememberComposableLambda(0x54686d65, true, content), currentComposer, 0)
