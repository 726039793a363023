package com.example.mempal.model

/** Stored user settings (notifications, fee display, service state); frequencies are in minutes. */
data class NotificationSettings(
    val usePreciseFees: Boolean = false,
    val isServiceEnabled: Boolean = false,
    val hasNotificationPermission: Boolean = false,
    val blockNotificationsEnabled: Boolean = false,
    val newBlockNotificationEnabled: Boolean = false,
    val newBlockCheckFrequency: Int = 10,
    val specificBlockNotificationEnabled: Boolean = false,
    val specificBlockCheckFrequency: Int = 10,
    val targetBlockHeight: Int? = null,
    val mempoolSizeNotificationsEnabled: Boolean = false,
    val mempoolCheckFrequency: Int = 10,
    val mempoolSizeThreshold: Float = 10f,
    val mempoolSizeAboveThreshold: Boolean = false,
    val feeRatesNotificationsEnabled: Boolean = false,
    val feeRatesCheckFrequency: Int = 10,
    val feeRateThreshold: Double = 2.0,
    val selectedFeeRateType: FeeRateType = FeeRateType.NEXT_BLOCK,
    val feeRateAboveThreshold: Boolean = false,
    val txConfirmationEnabled: Boolean = false,
    val txConfirmationFrequency: Int = 10,
    val transactionId: String = ""
)
