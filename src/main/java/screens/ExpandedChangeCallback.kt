package screens

import kotlin.jvm.internal.Lambda

/** The time-unit dropdown's onExpandedChange: opens or closes it, only while editing is allowed. */
class ExpandedChangeCallback(private val kind: Int, private val expanded: m0.z0_2<Any?>, private val enabled: Boolean) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        if (enabled) expanded.value = open
    }
}
