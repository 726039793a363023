/*
 * Holds fee-rate alert settings: toggle, frequency, threshold, fee type and direction.
 */
package app.mempool

import com.example.mempal.model.FeeRateType

data class FeeRateSettingsSnapshot(
    val enabled: Boolean,
    val frequency: Int,
    val threshold: Double,
    val feeRateType: FeeRateType,
    val aboveThreshold: Boolean
)
