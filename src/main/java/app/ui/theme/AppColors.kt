package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's one palette (dark, Bitcoin orange accent). Readable code takes Color values (capitalised names);
 * calling code takes the packed Color value as a Long (lower-case names).
 */
object AppColors {
    val Accent: Color = AccentColor
    val Background: Color = Color(0xFF121212)
    val Surface: Color = CardBackground
    val Foreground: Color = app.ui.theme.TextColor
    val TextColor: Color = app.ui.theme.TextColor
    val Inactive = Color(0xFF9E9E9E)
    val Track: Color = SurfaceColor

    @JvmField val accent: Long = Accent.value.toLong()
    @JvmField val accentColor: Long = accent
    @JvmField val cardBackground: Long = Surface.value.toLong()
    @JvmField val surfaceColor: Long = cardBackground
    @JvmField val defaultText: Long = Foreground.value.toLong()
    @JvmField val text: Long = TextColor.value.toLong()
    @JvmField val inactive: Long = Inactive.value.toLong()
}
