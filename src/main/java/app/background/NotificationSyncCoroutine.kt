/*
 * Suspending action whose untyped fields are cast according to kind. Kind 0 launches two text drag
 * gesture loops, and kind 1 requests a "3 Blocks" sync. Any other kind stops the notification
 * service when no notification type is enabled. scope is a var, but run only reads it.
 */
package app.background

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.example.mempal.api.FeeRates
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class NotificationSyncCoroutine(
    var scope: Any?,
    val payload: Any?,
    val dependency: Any?,
    val kind: Int,
) {
    suspend fun run(): Any? =
        when (kind) {
            0 -> {
                val launchScope = scope as CoroutineScope
                val pointerScope = payload as PointerInputScope
                val controller = dependency as TextDragObserver
                // UNDISPATCHED runs each gesture loop on the current thread up to its first
                // suspension, so both handlers start before run returns the Job of the second
                // launch.
                launchScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    TextDragGestures(
                        pointerScope = pointerScope,
                        controller = controller,
                        kind = 1,
                    ).run()
                }
                launchScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    TextDragGestures(
                        pointerScope = pointerScope,
                        controller = controller,
                        kind = 2,
                    ).run()
                }
            }
            1 -> {
                // This runs only when fee rates are present and the string is empty. Once rates
                // are non-null, a null payload fails the String cast.
                if ((scope as FeeRates?) != null && (payload as String).length == 0) {
                    val syncBlocks = dependency as (String) -> Any?
                    syncBlocks("3 Blocks")
                }
                Unit
            }
            else -> {
                val context = scope as Context
                val state = dependency as MutableState<NotificationSettings>
                val settings = state.value
                // Because && binds tighter than ||, block settings count only when new-block or
                // specific-block alerts are on, and transaction alerts count only with a non-empty
                // transactionId.
                val hasEnabledDelivery =
                    settings.blockNotificationsEnabled &&
                        (settings.newBlockNotificationEnabled || settings.specificBlockNotificationEnabled) ||
                        settings.mempoolSizeNotificationsEnabled ||
                        settings.feeRatesNotificationsEnabled ||
                        settings.txConfirmationEnabled && settings.transactionId.isNotEmpty()

                // Stop the running service when no notification type is active any more
                if (!hasEnabledDelivery && state.value.isServiceEnabled) {
                    // The service is stopped first. Then the stored settings get isServiceEnabled
                    // false, with every other field kept as read from state.
                    context.stopService(Intent(context, NotificationService::class.java))
                    val repository = payload as SettingsRepository
                    repository.updateSettings(state.value.copy(isServiceEnabled = false))
                }
                Unit
            }
        }
}
