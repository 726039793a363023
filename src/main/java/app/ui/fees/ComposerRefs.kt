/*
 * Typed Kotlin wrappers over the untyped objects ComposerInternals hands out, each member
 * forwarding to one of its static helpers. The reader's currentGroup, currentEnd and parent are
 * custom getters, so each read reflects the reader's current position. ChangeListRef instead
 * resolves its operations once at construction, and changeList builds a new ChangeListRef on every
 * read.
 */
package app.ui.fees

/** The composer's SlotReader (internal) as the inlined ReusableContentHost reads it. */
class SlotReaderRef(private val reader: Any) {
    fun groupKey(): Int = ComposerInternals.groupKey(reader)
    fun groupAux(): Any? = ComposerInternals.groupAux(reader)
    val currentGroup: Int get() = ComposerInternals.currentGroup(reader)
    val currentEnd: Int get() = ComposerInternals.currentEnd(reader)
    val parent: Int get() = ComposerInternals.parent(reader)
    fun skipToGroupEnd() = ComposerInternals.readerSkipToGroupEnd(reader)
}

/** The composer's change-list writer (private): realizeOperationLocation and its change list's operations. */
class ChangeListWriterRef(private val writer: Any) {
    fun realizeOperationLocation(forParent: Boolean) = ComposerInternals.realizeOperationLocation(writer, forParent)
    val changeList: ChangeListRef get() = ChangeListRef(ComposerInternals.changeList(writer))
}

class ChangeListRef(changeList: Any) {
    val operations: OperationsRef = OperationsRef(ComposerInternals.operations(changeList))
}

class OperationsRef(private val operations: Any) {
    fun push(operation: Any) = ComposerInternals.push(operations, operation)
}
