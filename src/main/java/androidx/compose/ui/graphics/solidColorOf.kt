package androidx.compose.ui.graphics

/** SolidColor from a packed Color value. */
fun solidColorOf(color: Long): SolidColor = SolidColor(Color(color.toULong()))
