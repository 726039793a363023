package app.background

import kotlin.jvm.internal.Lambda
import ui.BlockHeightAlert

/** Target-height text changes (kind 9): the field keeps the digits typed, the alert gets the height (null if empty). */
class StateChangeLambda(private val kind: Int, private val alert: BlockHeightAlert, private val text: m0.n2_2<*>) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val digits = (value as String).filter { it.isDigit() }
        @Suppress("UNCHECKED_CAST")
        (text as androidx.compose.runtime.MutableState<Any?>).value = digits
        alert.onTargetHeightChange(digits.toIntOrNull())
    }
}
