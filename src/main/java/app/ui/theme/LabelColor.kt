/*
 * The label text color, a top-level Color that can be imported on its own.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

val LabelColor: Color = Color(0xFFB0B0B0)
