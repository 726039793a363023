/*
 * Gathers block, mempool-size, fee-rate and transaction-confirmation monitoring options into one
 * immutable value; each group has an enabled flag and a check frequency, plus its threshold,
 * direction flag, target height or transaction ID.
 */
package app.mempool

import com.example.mempal.model.FeeRateType

data class MonitoringSettings(
    val newBlockEnabled: Boolean,
    val newBlockFrequency: Int,
    val specificBlockEnabled: Boolean,
    val specificBlockFrequency: Int,
    val targetBlockHeight: Int?,
    val mempoolEnabled: Boolean,
    val mempoolFrequency: Int,
    val mempoolThreshold: Float,
    val mempoolAboveThreshold: Boolean,
    val feeEnabled: Boolean,
    val feeFrequency: Int,
    val feeThreshold: Double,
    val feeType: FeeRateType,
    val feeAboveThreshold: Boolean,
    val txEnabled: Boolean,
    val txFrequency: Int,
    val txId: String
)
