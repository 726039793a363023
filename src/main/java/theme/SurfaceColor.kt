/*
 * Re-exports the app theme's surface color under the theme package.
 */
package theme

import androidx.compose.ui.graphics.Color

val SurfaceColor: Color = app.ui.theme.SurfaceColor
