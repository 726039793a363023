package app.scroll

import kotlin.jvm.internal.Lambda

/**
 * Key selectors for [ScrollCaptureCandidate]s, chosen by [mode]:
 * `LONG_SINK` takes a [Number] and returns [Unit], `DEPTH` returns the
 * candidate's depth and `VIEWPORT` returns the height of its viewport bounds.
 */
class ItemMapper(arity: Int, val mode: Int) :
    Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Any mode other than 0 and 1 behaves as VIEWPORT.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        // The Long conversion is discarded; this branch only checks that the argument is a Number,
        // and it throws otherwise.
        0 -> {
            (value as Number).toLong()
            Unit
        }
        1 -> (value as ScrollCaptureCandidate).depth
        else -> (value as ScrollCaptureCandidate).viewportBounds.height
    }

    companion object {
        @JvmField
        val LONG_SINK = ItemMapper(1, 0)
        @JvmField
        val DEPTH = ItemMapper(1, 1)
        @JvmField
        val VIEWPORT = ItemMapper(1, 2)
    }
}
