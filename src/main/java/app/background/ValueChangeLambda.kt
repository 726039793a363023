package app.background

import app.ui.fees.SpecificBlockConfig
import kotlin.jvm.internal.Lambda
import ui.NewBlockAlert

/** Check-interval text changes of the "Blocks" card (kind 6 new-block alert, 7 block-height alert). */
class ValueChangeLambda(private val kind: Int, private val alert: Any) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(text: Any?) = when (kind) {
        6 -> (alert as NewBlockAlert).onFrequencyChange(text as String)
        else -> (alert as SpecificBlockConfig).onFrequencyChange(text as String)
    }
}
