package app.background

import kotlin.jvm.internal.Lambda
import ui.BlockHeightAlert
import ui.NewBlockAlert

/** Check-interval text changes of the "Blocks" card: digits only, empty = 0 (kind 6 new block, 7 block height). */
class ValueChangeLambda(private val kind: Int, private val alert: Any) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(text: Any?) {
        val digits = (text as String).filter { it.isDigit() }
        val interval = digits.toIntOrNull() ?: 0
        when (kind) {
            6 -> (alert as NewBlockAlert).onCheckIntervalChange(interval)
            else -> (alert as BlockHeightAlert).onCheckIntervalChange(interval)
        }
    }
}
