/*
 * Writes the notification-permission flag into the settings repository: mode 0 sets
 * hasNotificationPermission true, and any other mode sets it false.
 */
package app.mempool

import com.example.mempal.service.NotificationService

internal class ResetNotificationSettingsJob(
    private val mode: Int,
    private val service: NotificationService
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                // Copying the current settings value changes only the permission flag and keeps
                // every other field as read.
                service.settingsRepository.updateSettings(
                    service.settingsRepository.settings.value.copy(
                        hasNotificationPermission = true
                    )
                )
            }

            else -> {
                service.settingsRepository.updateSettings(service.settingsRepository.settings.value.copy(hasNotificationPermission = false))
            }
        }
    }
}
