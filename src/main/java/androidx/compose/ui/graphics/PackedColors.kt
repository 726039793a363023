package androidx.compose.ui.graphics

/** ColorKt.Color(Long): an ARGB colour in a Long, returned as a packed Color value. */
object PackedColors {
    @JvmStatic fun fromArgb(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
