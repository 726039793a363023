package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.AccentColor
import app.ui.theme.AppColors
import app.ui.theme.CardBackground
import app.ui.theme.SurfaceColor
import app.ui.theme.TextColor

val LoadingCardColor: Color = SurfaceColor
val ProgressColor: Color = AccentColor

/** Material 3 dark theme on the app palette (app.ui.theme). */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = AccentColor,
            background = AppColors.Background,
            surface = CardBackground,
            onBackground = TextColor,
            onSurface = TextColor,
        ),
        content = content,
    )
}
