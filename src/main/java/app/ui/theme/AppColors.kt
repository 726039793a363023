package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app palette under the names the settings code reads; the Long members are packed Color values. */
object AppColors {
    val Accent: Color = AccentColor
    val Foreground: Color = app.ui.theme.TextColor
    val TextColor: Color = app.ui.theme.TextColor
    val Background: Color = Color(0xFF121212)
    val Track: Color = SurfaceColor
    @JvmField val accent: Long = AccentColor.value.toLong()
    @JvmField val defaultText: Long = app.ui.theme.TextColor.value.toLong()
}
