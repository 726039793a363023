/*
 * Holds pending bring-into-view requests in a growable array that keeps their order. An insert
 * shifts later items up, and a removal shifts them down and clears the freed slot.
 */
package androidx.compose.foundation.gestures

/** The pending bring-into-view requests, in priority order ([requests]: the vector, [RequestVector.size] items of [RequestVector.content]). */
class BringIntoViewRequestQueue {
    @JvmField val requests = RequestVector()

    fun remove(request: Any?) = requests.remove(request)

    class RequestVector {
        @JvmField var content: Array<Any?> = arrayOfNulls(16)
        @JvmField var size: Int = 0

        fun add(index: Int, element: Any?) {
            // Capacity doubles when full: the 17th add grows 16 slots to 32. The index must lie
            // within 0..size.
            if (size == content.size) content = content.copyOf(size * 2)
            System.arraycopy(content, index, content, index + 1, size - index)
            content[index] = element
            size++
        }

        fun remove(element: Any?): Boolean {
            // Only the first element equal by equals is removed; the method returns false when
            // none matches.
            val index = (0 until size).firstOrNull { content[it] == element } ?: return false
            System.arraycopy(content, index + 1, content, index, size - index - 1)
            // Nulling the vacated last slot drops the array's reference to the removed object.
            content[--size] = null
            return true
        }
    }
}
