/*
 * The main text color. AppColors names it fully qualified because its own TextColor member shadows
 * it.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

val TextColor: Color = Color(0xFFE6E6E6)
