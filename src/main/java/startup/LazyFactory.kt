package startup

/** Makes a lazily created value. */
fun interface LazyFactory {
    fun create(): Any?
}
