package g1

/** ColorKt.Color(Long): an ARGB colour in a Long, returned as a packed Color value. */
object l0_2 {
    @JvmStatic fun d(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
