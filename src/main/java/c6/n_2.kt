package c6

object n_2 {
    @JvmStatic fun V(text: String, suffix: String): Boolean = text.endsWith(suffix)
}
