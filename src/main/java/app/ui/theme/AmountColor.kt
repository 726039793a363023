/*
 * Amounts use the accent color, so changing AccentColor recolors them too.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

val AmountColor: Color = AccentColor
