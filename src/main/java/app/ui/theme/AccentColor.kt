/*
 * The shared accent color, read by AmountColor and by AppColors.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

val AccentColor: Color = Color(0xFFF7931A)
