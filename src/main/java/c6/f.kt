package c6

/** kotlin.text helpers as R8 named them. */
object f {
    @JvmStatic fun e0(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}
