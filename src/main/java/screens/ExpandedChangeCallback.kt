package screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** The time-unit dropdown's onExpandedChange: opens or closes it, only while editing is allowed. */
class ExpandedChangeCallback(private val kind: Int, private val expanded: MutableState<Any?>, private val enabled: Boolean) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        if (enabled) expanded.value = open
    }
}
