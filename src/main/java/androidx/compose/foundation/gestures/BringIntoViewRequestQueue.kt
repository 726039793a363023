package androidx.compose.foundation.gestures

/** The pending bring-into-view requests, in priority order ([a]: the vector, [g] items of [e]). */
class BringIntoViewRequestQueue {
    @JvmField val a = RequestVector()

    fun remove(request: Any?) = a.remove(request)

    class RequestVector {
        @JvmField var e: Array<Any?> = arrayOfNulls(16)
        @JvmField var g: Int = 0

        fun a(index: Int, element: Any?) {
            if (g == e.size) e = e.copyOf(g * 2)
            System.arraycopy(e, index, e, index + 1, g - index)
            e[index] = element
            g++
        }

        fun remove(element: Any?): Boolean {
            val index = (0 until g).firstOrNull { e[it] == element } ?: return false
            System.arraycopy(e, index + 1, e, index, g - index - 1)
            e[--g] = null
            return true
        }
    }
}
