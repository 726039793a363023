package app.background

/** Computes a value on demand. */
fun interface ValueSource {
    fun compute(): Any?
}
