/*
 * Restart callback for Compose. It is invoked with a Composer and an int that is cast and then
 * dropped, and it calls the selected composable again with the stored target and enabled flag.
 */
package app.background

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.FeeRatesCard
import app.ui.MempoolCard
import com.example.mempal.api.FeeRates
import com.example.mempal.api.MempoolInfo
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.text.selection.SelectionManagerHolder
import androidx.compose.foundation.ScrollAndBackHandlerCalls

/**
 * Recomposes one composable with its captured arguments, by [kind]: 0 SelectionToolbarAndHandles, 1 BackHandler,
 * 2 FeeRatesCard, any other MempoolCard.
 */
class RecomposeLambda(
    val target: Any?,
    val enabled: Boolean,
    val changed: Int,
    val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * Always builds kind 1 and stores the back action as target, so invoke later casts it back to
     * a function.
     */
    constructor(enabled: Boolean, action: () -> Any?, changed: Int) : this(action, enabled, changed, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Every branch ORs 1 into the stored changed mask before updateChangedFlags, so that bit
        // is set whatever mask was captured.
        when (kind) {
            0 -> SelectionToolbarAndHandles(target as SelectionManagerHolder, enabled, composer, updateChangedFlags(changed or 1))
            1 -> ScrollAndBackHandlerCalls.BackHandler(enabled, target as () -> Any?, composer, updateChangedFlags(changed or 1))
            2 -> FeeRatesCard(target as FeeRates, enabled, composer, updateChangedFlags(changed or 1))
            else -> MempoolCard(target as MempoolInfo, enabled, composer, updateChangedFlags(changed or 1))
        }
        return Unit
    }
}
