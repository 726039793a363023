/*
 * Re-exports the app theme's accent color under the theme package.
 */
package theme

import androidx.compose.ui.graphics.Color

val AccentColor: Color = app.ui.theme.AccentColor
