package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's palette: Bitcoin orange on dark grey. */
val AccentOrange = Color(0xFFF7931A)
val BackgroundDark = Color(0xFF121212)
val SurfaceDark = Color(0xFF1E1E1E)
val TextLight = Color(0xFFE0E0E0)
val LoadingCardColor = Color(0xFF2A2A2A)
val ProgressColor = AccentOrange

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = AccentOrange,
            background = BackgroundDark,
            surface = SurfaceDark,
            onBackground = TextLight,
            onSurface = TextLight,
        ),
        content = content,
    )
}
