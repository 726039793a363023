package a

object a_2 {
    /** The Modifier the "Blocks" card's row switches get: no extra modifier. */
    @JvmStatic
    fun L(): androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
