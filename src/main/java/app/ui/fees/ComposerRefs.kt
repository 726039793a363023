package app.ui.fees

/** The composer's SlotReader (internal) as the inlined ReusableContentHost reads it. */
class SlotReaderRef(private val reader: Any) {
    fun f(): Int = ComposerInternals.groupKey(reader)
    fun e(): Any? = ComposerInternals.groupAux(reader)
    val g: Int get() = ComposerInternals.currentGroup(reader)
    val h: Int get() = ComposerInternals.currentEnd(reader)
    val i: Int get() = ComposerInternals.parent(reader)
    fun m() = ComposerInternals.readerSkipToGroupEnd(reader)
}

/** The composer's change-list writer (private): realizeOperationLocation and its change list's operations. */
class ChangeListWriterRef(private val writer: Any) {
    fun d(forParent: Boolean) = ComposerInternals.realizeOperationLocation(writer, forParent)
    val b: ChangeListRef get() = ChangeListRef(ComposerInternals.changeList(writer))
}

class ChangeListRef(changeList: Any) {
    val j: OperationsRef = OperationsRef(ComposerInternals.operations(changeList))
}

class OperationsRef(private val operations: Any) {
    fun O(operation: Any) = ComposerInternals.push(operations, operation)
}
