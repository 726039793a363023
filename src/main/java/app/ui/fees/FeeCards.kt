/*
 * Forwards fee rates or mempool info, a dimmed flag and the caller's composer and change mask to
 * the app.ui card composables, returning what they return.
 */
package app.ui.fees

import androidx.compose.runtime.Composer
import app.ui.FeeRatesCard
import app.ui.MempoolCard
import com.example.mempal.api.FeeRates
import com.example.mempal.api.MempoolInfo

/** The fee-rate and mempool cards as InfoLambda calls them. */
object FeeCards {
    fun feeRatesCard(feeRates: FeeRates, dimmed: Boolean, composer: Composer, changed: Int) =
        FeeRatesCard(feeRates, dimmed, composer, changed)

    fun mempoolInfoCard(mempoolInfo: MempoolInfo, dimmed: Boolean, composer: Composer, changed: Int) =
        MempoolCard(mempoolInfo, dimmed, composer, changed)
}
