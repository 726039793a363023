package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's one palette (dark, Bitcoin orange accent). Readable code takes Color values (capitalised names);
 * decompiled code takes the packed Color value as a Long (lower-case names).
 */
object AppColors {
    val Accent = Color(0xFFF7931A)
    val Background = Color(0xFF121212)
    val Surface = Color(0xFF1E1E1E)
    val Foreground = Color(0xFFE6E6E6)
    val TextColor = Color(0xFFFFFFFF)
    val Inactive = Color(0xFF9E9E9E)
    val Track = Color(0xFF3A3A3A)

    @JvmField val accent: Long = Accent.value.toLong()
    @JvmField val accentColor: Long = accent
    @JvmField val cardBackground: Long = Surface.value.toLong()
    @JvmField val surfaceColor: Long = cardBackground
    @JvmField val defaultText: Long = Foreground.value.toLong()
    @JvmField val text: Long = TextColor.value.toLong()
    @JvmField val inactive: Long = Inactive.value.toLong()
}
