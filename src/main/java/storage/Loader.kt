package storage

/** Loads a value on demand. */
fun interface Loader {
    fun load(): Any?
}
