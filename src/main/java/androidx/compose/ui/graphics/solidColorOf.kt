package androidx.compose.ui.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias solidColorOf = SolidColor

/** SolidColor from a packed Color value. */
fun solidColorOf(color: Long): SolidColor = SolidColor(Color(color.toULong()))
