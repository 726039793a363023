package app.ui.fees

import android.content.Intent
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.background.BlockAlertLambda
import app.background.NotificationSyncCoroutine
import app.home.unsafeCast
import app.platform.PlatformHelper
import app.ui.theme.CardBackground
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.service.NotificationService
import ui.BlockHeightAlert
import ui.BlocksCardState
import ui.NewBlockAlert

/**
 * The "Blocks" notification card (BlockAlertLambda kind 1) on the stored NotificationSettings. A switch turned on
 * marks the service enabled; after each change NotificationSyncCoroutine kind 2 stops it when no kind is left,
 * and an enabled service that is not running is started.
 */
@Composable
fun NotificationSettingsCard(settings: SettingsRepository) {
    val context = LocalContext.current
    val stored by settings.getSettings().collectAsState()
    val state = remember { mutableStateOf(stored) }
    val change = { on: Boolean, set: NotificationSettings.() -> NotificationSettings ->
        val next = settings.getSettings().value.set()
        settings.updateSettings(if (on) next.copy(isServiceEnabled = true) else next)
    }

    LaunchedEffect(stored) {
        state.value = stored
        NotificationSyncCoroutine(context, settings, state, 2).run()
        if (settings.getSettings().value.isServiceEnabled && !NotificationService.isRunning) {
            PlatformHelper.startForegroundService(context, Intent(context, NotificationService::class.java))
        }
    }

    val blocks = BlocksCardState(stored.blockNotificationsEnabled) { on -> change(on) { copy(blockNotificationsEnabled = on) } }
    val newBlock = NewBlockAlert(
        enabled = stored.newBlockNotificationEnabled,
        checkInterval = stored.newBlockCheckFrequency,
        onEnabledChange = { on -> change(on) { copy(newBlockNotificationEnabled = on) } },
        onFrequencyChange = { text -> change(false) { copy(newBlockCheckFrequency = text.toIntOrNull() ?: 0) } }
    )
    val heightAlert = BlockHeightAlert(
        enabled = stored.specificBlockNotificationEnabled,
        frequency = stored.specificBlockCheckFrequency,
        targetHeight = stored.targetBlockHeight,
        onEnabledChange = { on -> change(on) { copy(specificBlockNotificationEnabled = on) } },
        onFrequencyChange = { text -> change(false) { copy(specificBlockCheckFrequency = text.toIntOrNull() ?: 0) } },
        onTargetHeightChange = { text -> change(false) { copy(targetBlockHeight = text.toIntOrNull()) } }
    )
    val blocksCard = BlockAlertLambda(blocks, newBlock, heightAlert, settings.getNotificationTimeUnit(), 1)
    Card(
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        content = unsafeCast(rememberComposableLambda(0x424c4b53, true, blocksCard))
    )
}
