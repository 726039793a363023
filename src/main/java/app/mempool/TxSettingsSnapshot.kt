package app.mempool

/**
 * Transaction-confirmation settings as one value compared field by field.
 */
data class TxSettingsSnapshot(
    val enabled: Boolean,
    val frequency: Int,
    val transactionId: String
)
