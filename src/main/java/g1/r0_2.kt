package g1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias r0_2 = SolidColor

/** SolidColor from a packed Color value. */
fun r0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
