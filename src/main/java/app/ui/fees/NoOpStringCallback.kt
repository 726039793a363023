/*
 * A one-argument string callback that ignores its value and returns Unit for every kind. The four
 * shared instances differ only in kind, so any of them can fill a required handler slot.
 */
package app.ui.fees

import kotlin.jvm.internal.Lambda

class NoOpStringCallback(arity: Int, private val kind: Int) : Lambda<Any>(arity), Function1<String, Any> {
    override fun invoke(value: String): Any {
        when (kind) {
            0 -> { /* no-op */ }
            1 -> { /* no-op */ }
            2 -> { /* no-op */ }
            else -> { /* no-op */ }
        }
        return Unit
    }

    companion object {
        @JvmField val NO_OP_FIRST = NoOpStringCallback(1, 0)
        @JvmField val NO_OP_SECOND = NoOpStringCallback(1, 1)
        @JvmField val NO_OP_THIRD = NoOpStringCallback(1, 2)
        @JvmField val NO_OP_FOURTH = NoOpStringCallback(1, 3)
    }
}
