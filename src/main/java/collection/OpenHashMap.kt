package collection

/**
 * An open-addressing hash map over two arrays: [findIndex] gives the key's slot, or the inverse (`inv()`) of the
 * free slot to insert it at; a caller writes [keys] and [values] at that slot.
 */
class OpenHashMap(capacity: Int) {
    private val size = Integer.highestOneBit(maxOf(capacity, 4) * 2 - 1) shl 1
    val keys: Array<Any?> = arrayOfNulls(size)
    val values: Array<Any?> = arrayOfNulls(size)

    fun findIndex(key: Any): Int {
        var slot = key.hashCode() and (size - 1)
        while (true) {
            val present = keys[slot] ?: return slot.inv()
            if (present == key) return slot
            slot = (slot + 1) and (size - 1)
        }
    }
}
