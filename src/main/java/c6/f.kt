package c6

/** kotlin.text.StringsKt as R8 renamed it. */
object f {
    @JvmStatic
    fun z0(text: String, char: Char): String = text.trimEnd(char)

    @JvmStatic
    fun e0(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}
