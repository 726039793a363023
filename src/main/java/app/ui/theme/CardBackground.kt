/*
 * The card background color, read by AppColors.Surface and its packed Long values.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

val CardBackground: Color = Color(0xFF1E1E1E)
