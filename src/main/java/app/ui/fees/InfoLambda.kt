/*
 * Content block that, unless the composer may skip, renders a fee-rates card for kind 0 or a
 * mempool-info card for kind 1. Any other kind renders a dropdown trailing icon driven by a
 * MutableState<Boolean>, and the secondary constructor always chooses kind 2.
 */
package app.ui.fees

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.example.mempal.api.FeeRates
import com.example.mempal.api.MempoolInfo
import androidx.compose.material3.ExposedDropdownMenuDefaultsCalls

class InfoLambda(
    val kind: Int,
    val data: Any?,
    val visible: Boolean
) : (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        // Nothing changed and the composer may skip this group
        if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> FeeCards.feeRatesCard(data as FeeRates, visible, composer, 0)
            1 -> FeeCards.mempoolInfoCard(data as MempoolInfo, visible, composer, 8)
            else -> if (visible) ExposedDropdownMenuDefaultsCalls.TrailingIcon((data as MutableState<*>).value as Boolean, null, composer, 0)
        }
    }

    constructor(state: MutableState<Boolean>, visible: Boolean) : this(2, state, visible)
}
