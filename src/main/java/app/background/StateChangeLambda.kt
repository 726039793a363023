package app.background

import androidx.compose.runtime.State
import app.ui.fees.SpecificBlockConfig
import kotlin.jvm.internal.Lambda

/** Target-height text changes (kind 9): the field shows the text typed and the alert gets it. */
class StateChangeLambda(private val kind: Int, private val alert: SpecificBlockConfig, private val text: State<*>) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (text as androidx.compose.runtime.MutableState<Any?>).value = value
        alert.onTargetHeightChange(value as String)
    }
}
