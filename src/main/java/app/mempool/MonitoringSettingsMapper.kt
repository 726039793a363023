/*
 * Converts stored NotificationSettings into the flat MonitoringSettings value by copying each
 * field one to one under a new name; no value is checked or transformed.
 */
package app.mempool

import com.example.mempal.model.NotificationSettings

/**
 * As an object implementing a function type, it can be passed wherever a (NotificationSettings) ->
 * MonitoringSettings is expected, or called directly as MonitoringSettingsMapper(settings).
 */
internal object MonitoringSettingsMapper : (NotificationSettings) -> MonitoringSettings {
    override fun invoke(settings: NotificationSettings): MonitoringSettings {
        // Named arguments tie each source field to its target, so reordering MonitoringSettings
        // parameters cannot silently swap same-typed values such as the Int frequencies.
        return MonitoringSettings(
            newBlockEnabled = settings.newBlockNotificationEnabled,
            newBlockFrequency = settings.newBlockCheckFrequency,
            specificBlockEnabled = settings.specificBlockNotificationEnabled,
            specificBlockFrequency = settings.specificBlockCheckFrequency,
            targetBlockHeight = settings.targetBlockHeight,
            mempoolEnabled = settings.mempoolSizeNotificationsEnabled,
            mempoolFrequency = settings.mempoolCheckFrequency,
            mempoolThreshold = settings.mempoolSizeThreshold,
            mempoolAboveThreshold = settings.mempoolSizeAboveThreshold,
            feeEnabled = settings.feeRatesNotificationsEnabled,
            feeFrequency = settings.feeRatesCheckFrequency,
            feeThreshold = settings.feeRateThreshold,
            feeType = settings.selectedFeeRateType,
            feeAboveThreshold = settings.feeRateAboveThreshold,
            txEnabled = settings.txConfirmationEnabled,
            txFrequency = settings.txConfirmationFrequency,
            txId = settings.transactionId
        )
    }
}
