/*
 * Re-exports the app theme's text color under the theme package.
 */
package theme

import androidx.compose.ui.graphics.Color

val TextColor: Color = app.ui.theme.TextColor
