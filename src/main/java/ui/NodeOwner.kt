package ui

/** Resolves the value a node stands for. */
fun interface NodeOwner {
    fun resolve(): Any?
}
