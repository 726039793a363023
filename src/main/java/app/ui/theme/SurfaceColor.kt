/*
 * The surface color that AppColors.Track reads. It is distinct from CardBackground.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

val SurfaceColor: Color = Color(0xFF2A2A2A)
