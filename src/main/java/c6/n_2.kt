package c6

object n_2 {
    @JvmStatic fun c0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun V(text: String, suffix: String): Boolean = text.endsWith(suffix)
}
