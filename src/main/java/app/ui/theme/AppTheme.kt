/*
 * Applies a dark Material color scheme, built from AppColors each time the lambda runs, then
 * composes the caller's content inside it.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The app's MaterialTheme (dark scheme from [AppColors]); [provide] is its compiled form taking the content lambda. */
object AppTheme {
    /**
     * Keeps bits 0 to 3, the force bit and the content argument's three change bits.
     */
    @JvmStatic
    fun provide(content: ComposableLambda, composer: Composer, changed: Int) {
        (theme as ComposableLambda).invoke(content, composer, changed and 0xf)
    }

    /**
     * Primary and secondary both take the accent, and onBackground and onSurface both take
     * Foreground.
     */
    private val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = AppColors.Accent, secondary = AppColors.Accent, background = AppColors.Background,
                surface = AppColors.Surface, onBackground = AppColors.Foreground, onSurface = AppColors.Foreground
            ),
            content = content
        )
    }
}
