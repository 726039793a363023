/*
 * Builds the notification settings section from the repository's settings flow. Each control
 * applies a change to the current settings through one shared helper and writes the result back,
 * and the screen redraws from the flow. A launched effect keyed on the stored value keeps a local
 * state in step and runs the service sync after every saved change. Private helpers draw each
 * kind's card and its interval and threshold number fields. The threshold field keeps its typed
 * text apart from the stored number.
 */
package app.ui.fees

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.background.BlockAlertLambda
import app.background.NotificationSyncCoroutine
import app.home.unsafeCast
import app.platform.PlatformHelper
import app.ui.theme.AppColors
import app.ui.theme.CardBackground
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.service.NotificationService
import ui.BlockHeightAlert
import ui.BlocksCardState
import ui.NewBlockAlert
import ui.SettingFields

/**
 * The notification cards on the stored NotificationSettings: "Blocks" (BlockAlertLambda kind 1), then mempool size,
 * fee rates and a transaction's confirmation. A switch turned on marks the service enabled; after each change
 * NotificationSyncCoroutine kind 2 stops it when no kind is left, and an enabled service that is not running is started.
 */
@Composable
fun NotificationSettingsCard(settings: SettingsRepository) {
    val context = LocalContext.current
    // Collecting the flow recomposes this card on every saved change, and stored is what all the
    // controls below display.
    val stored by settings.getSettings().collectAsState()
    // Initialised once from stored; the effect below sets it to each new value, and the sync step
    // receives this state rather than stored.
    val state = remember { mutableStateOf(stored) }
    // Every edit goes through here. set is applied to the repository's current value rather than
    // to stored, and on = true also sets isServiceEnabled. Example: switching Fee Rates on while
    // the service is disabled saves feeRatesNotificationsEnabled = true and isServiceEnabled =
    // true. Switching it off leaves isServiceEnabled as it was. Field edits pass false, so typing
    // never enables the service.
    val change = { on: Boolean, set: NotificationSettings.() -> NotificationSettings ->
        val next = settings.getSettings().value.set()
        settings.updateSettings(if (on) next.copy(isServiceEnabled = true) else next)
    }

    // Keyed on stored, so it restarts for each saved change and cancels any run still in progress;
    // the state is set first so the sync step sees the new settings.
    LaunchedEffect(stored) {
        state.value = stored
        NotificationSyncCoroutine(context, settings, state, 2).run()
        // The repository is read again instead of stored, so the check sees the value after the
        // sync step; a service already running is not started again.
        if (settings.getSettings().value.isServiceEnabled && !NotificationService.isRunning) {
            PlatformHelper.startForegroundService(context, Intent(context, NotificationService::class.java))
        }
    }

    val blocks = BlocksCardState(stored.blockNotificationsEnabled) { on -> change(on) { copy(blockNotificationsEnabled = on) } }
    // The frequency callback saves only text that parses as an Int, so cleared or non-numeric text
    // leaves the saved frequency unchanged.
    val newBlock = NewBlockAlert(
        enabled = stored.newBlockNotificationEnabled,
        checkInterval = stored.newBlockCheckFrequency,
        onEnabledChange = { on -> change(on) { copy(newBlockNotificationEnabled = on) } },
        onFrequencyChange = { text -> text.toIntOrNull()?.let { change(false) { copy(newBlockCheckFrequency = it) } } }
    )
    // Unlike the frequencies, the target height saves toIntOrNull directly, so clearing the field
    // or typing a non-number saves a null target.
    val heightAlert = BlockHeightAlert(
        enabled = stored.specificBlockNotificationEnabled,
        frequency = stored.specificBlockCheckFrequency,
        targetHeight = stored.targetBlockHeight,
        onEnabledChange = { on -> change(on) { copy(specificBlockNotificationEnabled = on) } },
        onFrequencyChange = { text -> text.toIntOrNull()?.let { change(false) { copy(specificBlockCheckFrequency = it) } } },
        onTargetHeightChange = { text -> change(false) { copy(targetBlockHeight = text.toIntOrNull()) } }
    )
    // The Blocks card's content is wrapped by rememberComposableLambda and passed through
    // unsafeCast as the Card's content.
    val blocksCard = BlockAlertLambda(blocks, newBlock, heightAlert, settings.getNotificationTimeUnit(), 1)
    Card(
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        content = unsafeCast(rememberComposableLambda(0x424c4b53, true, blocksCard))
    )

    // Read once and shared by the three interval fields below as the unit in their labels.
    val unit = settings.getNotificationTimeUnit()
    NotificationKindCard("Mempool Size", "Get notified when the mempool grows above or shrinks below a size.",
        stored.mempoolSizeNotificationsEnabled, { on -> change(on) { copy(mempoolSizeNotificationsEnabled = on) } }) {
        // Parsed as Float, so typed text such as "12." stays on screen while 12.0 is saved.
        ThresholdField(stored.mempoolSizeThreshold, "Threshold (vMB)", String::toFloatOrNull) { change(false) { copy(mempoolSizeThreshold = it) } }
        // Both options share one Boolean: choosing above saves true and choosing below saves
        // false, so exactly one of them shows as selected.
        RadioOption("Mempool size above threshold", stored.mempoolSizeAboveThreshold, { change(false) { copy(mempoolSizeAboveThreshold = true) } })
        RadioOption("Mempool size below threshold", !stored.mempoolSizeAboveThreshold, { change(false) { copy(mempoolSizeAboveThreshold = false) } })
        IntervalField(stored.mempoolCheckFrequency, unit) { change(false) { copy(mempoolCheckFrequency = it) } }
    }
    NotificationKindCard("Fee Rates", "Get notified when a fee rate rises above or falls below a threshold.",
        stored.feeRatesNotificationsEnabled, { on -> change(on) { copy(feeRatesNotificationsEnabled = on) } }) {
        // Remembered inside this card's fields, so the menu starts closed again after the kind is
        // switched off and back on.
        val expanded = remember { mutableStateOf(false) }
        ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
            // Remembered per settings instance, so recomposition does not create a new update
            // lambda.
            FeeRateTypeDropdownContent(stored.selectedFeeRateType, expanded, remember(settings) { SettingsUpdateLambda(settings) })
        }
        ThresholdField(stored.feeRateThreshold, "Threshold (sat/vB)", String::toDoubleOrNull) { change(false) { copy(feeRateThreshold = it) } }
        RadioOption("Fee rate above threshold", stored.feeRateAboveThreshold, { change(false) { copy(feeRateAboveThreshold = true) } })
        RadioOption("Fee rate below threshold", !stored.feeRateAboveThreshold, { change(false) { copy(feeRateAboveThreshold = false) } })
        IntervalField(stored.feeRatesCheckFrequency, unit) { change(false) { copy(feeRatesCheckFrequency = it) } }
    }
    NotificationKindCard("Transaction Confirmation", "Get notified when a transaction is confirmed.",
        stored.txConfirmationEnabled, { on -> change(on) { copy(txConfirmationEnabled = on) } }) {
        // The kind counts only with an id, so an id typed while it is on marks the service enabled
        OutlinedTextField(stored.transactionId, { id -> change(true) { copy(transactionId = id) } }, Modifier.fillMaxWidth(),
            label = { Text("Transaction ID") }, singleLine = true)
        IntervalField(stored.txConfirmationFrequency, unit) { change(false) { copy(txConfirmationFrequency = it) } }
    }
}

/** A notification kind's card in the Blocks card's style: title and switch, description, and [fields] while on. */
@Composable
private fun NotificationKindCard(title: String, description: String, enabled: Boolean, onEnabledChange: (Boolean) -> Unit,
                                 fields: @Composable () -> Unit) {
    Card(colors = CardDefaults.cardColors(containerColor = CardBackground)) {
        // The padding is 16 dp at the sides and bottom and 12 dp on top; the 8 dp spacing
        // separates the header, the description and the fields.
        Column(Modifier.fillMaxWidth().padding(16.dp, 12.dp, 16.dp, 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), color = AppColors.Accent, style = MaterialTheme.typography.headlineMedium)
                Switch(enabled, onEnabledChange, colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White, checkedTrackColor = AppColors.Accent, checkedBorderColor = AppColors.Accent,
                    uncheckedThumbColor = Color.Gray, uncheckedTrackColor = AppColors.Inactive, uncheckedBorderColor = Color.Gray))
            }
            Text(description, color = AppColors.TextColor, style = MaterialTheme.typography.titleMedium)
            // The fields leave composition while the switch is off, so whatever they remember,
            // such as a threshold's typed text, starts over when the kind is switched on.
            if (enabled) fields()
        }
    }
}

/** A kind's check interval in [unit]; a number field stores only a number, so an emptied one leaves the value as it was. */
@Composable
private fun IntervalField(value: Int, unit: String, onChange: (Int) -> Unit) =
    SettingFields.NumberSettingField(value.toString(), { text -> (text as String).toIntOrNull()?.let(onChange) }, "Check Interval ($unit)", null,
        currentComposer, 0)

/** A decimal number field that keeps what is typed (a trailing dot, an empty field) and stores only a number. */
@Composable
private fun <T : Number> ThresholdField(value: T, label: String, parse: (String) -> T?, onChange: (T) -> Unit) {
    // Remembered without a key, so typed text that does not parse, such as "" or "3.", survives
    // recomposition.
    val text = remember { mutableStateOf(value.toString()) }
    // Runs only when the stored number changes, and replaces the text only if it does not already
    // parse to that number. Example: the text "3." with 3.0 stored stays as typed, while a stored
    // change to 4.0 shows "4.0". An emptied field stays empty until the stored value changes.
    LaunchedEffect(value) { if (parse(text.value) != value) text.value = value.toString() }
    // Every keystroke updates the shown text, but onChange is called only when the input parses,
    // so nothing is saved for "" or "-".
    SettingFields.NumberSettingField(text.value, { input -> text.value = input as String; parse(input)?.let(onChange) }, label, null,
        currentComposer, 0)
}
