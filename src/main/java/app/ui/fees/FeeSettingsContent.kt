/*
 * Builds Jetpack Compose sections of a settings screen for fee rate display, widget refresh
 * interval and time unit choice. The composables hold no lasting state of their own: they read and
 * write state holders passed in by the caller and persist choices through SettingsRepository, so
 * the caller's state and the stored settings change together. FeeRateTypeDropdownContent is an
 * extension on ExposedDropdownMenuBoxScope and can only be called inside an
 * ExposedDropdownMenuBox. The precise-fees switch mirrors a collected settings StateFlow into
 * local state and saves through the caller's coroutine scope, while the widget section saves a
 * custom interval typed into a dialog.
 */
package app.ui.fees

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.viewmodel.MainViewModel
import com.example.mempal.model.FeeRateType
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of the fee rate type dropdown box
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.FeeRateTypeDropdownContent(
    selectedType: FeeRateType,
    expanded: MutableState<Boolean>,
    onFeeRateTypeSelected: (FeeRateType) -> Unit,
) {
    // The when is exhaustive over FeeRateType, so adding an enum entry will not compile until it
    // gets a label here and in the menu items below; the two mappings must be kept identical by
    // hand.
    val label = when (selectedType) {
        FeeRateType.NEXT_BLOCK -> "Next Block"
        FeeRateType.THREE_BLOCKS -> "3 Blocks"
        FeeRateType.SIX_BLOCKS -> "6 Blocks"
        FeeRateType.DAY_BLOCKS -> "1 Day"
    }
    // The field is read-only and ignores input; it only shows the current selection and anchors
    // the menu, and PrimaryNotEditable makes a tap toggle the menu instead of opening a keyboard.
    TextField(
        value = label,
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .menuAnchor(MenuAnchorType.PrimaryNotEditable),
        readOnly = true,
        label = { Text("Fee Rate Type") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        colors = ExposedDropdownMenuDefaults.textFieldColors(
            focusedTextColor = AppColors.Accent,
            unfocusedTextColor = AppColors.Foreground,
            focusedIndicatorColor = AppColors.Accent,
            unfocusedIndicatorColor = AppColors.Foreground,
        )
    )
    // Visibility is the caller's expanded state; dismissing by tapping outside only closes the
    // menu and leaves the selection unchanged.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
    ) {
        // One item is shown per enum entry, in declaration order. A click reports the type and
        // closes the menu, but the label above changes only when the caller passes a new
        // selectedType.
        FeeRateType.entries.forEach { type ->
            DropdownMenuItem(
                text = {
                    Text(
                        when (type) {
                            FeeRateType.NEXT_BLOCK -> "Next Block"
                            FeeRateType.THREE_BLOCKS -> "3 Blocks"
                            FeeRateType.SIX_BLOCKS -> "6 Blocks"
                            FeeRateType.DAY_BLOCKS -> "1 Day"
                        }
                    )
                },
                onClick = {
                    onFeeRateTypeSelected(type)
                    expanded.value = false
                }
            )
        }
    }
}

// Card row of a reorderable item with a drag handle and a visibility checkbox
@Composable
fun ReorderableItemRow(
    enabledItems: Set<String>,
    item: String,
    onToggle: (String) -> Unit,
) {
    // SpaceBetween pins the label group to the start and the checkbox to the end of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label group all the width the checkbox does not need, so a long
        // item name cannot push the checkbox out of the row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Visual handle only, tinted at half opacity; this composable attaches no gesture to
            // it.
            Icon(
                imageVector = Icons.Filled.DragHandle,
                contentDescription = "Drag to reorder",
                modifier = Modifier.size(24.dp),
                tint = AppColors.Foreground.copy(alpha = 0.5f)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Items missing from enabledItems are dimmed to half alpha; membership is an exact
            // string match, so item names and the enabled set must use the same spelling.
            Text(
                text = item,
                color = if (enabledItems.contains(item)) AppColors.Foreground else AppColors.Foreground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // The checked state is recomputed from enabledItems on every composition and the new
        // boolean from onCheckedChange is ignored, so the box changes only after onToggle leads
        // the caller to pass an updated set.
        Checkbox(
            checked = enabledItems.contains(item),
            onCheckedChange = { onToggle(item) },
            colors = CheckboxDefaults.colors(
                checkedColor = AppColors.Foreground,
                uncheckedColor = AppColors.Foreground.copy(alpha = 0.3f),
                checkmarkColor = AppColors.Background,
            )
        )
    }
}

/**
 * Fee rates section with a single switch for precise fees; it saves the new value to the
 * repository and then asks the view model to refresh.
 */
@Composable
fun FeeRatesSettingsContent(
    settingsRepository: SettingsRepository,
    viewModel: MainViewModel,
    scope: CoroutineScope,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = "Fee Rates",
            style = MaterialTheme.typography.headlineMedium,
            color = AppColors.Accent
        )
        // The delegate recomposes the section on each new settings value emitted by the
        // repository's StateFlow.
        val settings by settingsRepository.getSettings().collectAsState()
        // The local copy lets the switch flip as soon as it is tapped, before the saved value
        // comes back through the flow; remember initialises it from the settings only once.
        val usePreciseFees = remember { mutableStateOf(settings.usePreciseFees) }
        // Keep the switch in sync with the stored settings
        LaunchedEffect(settings.usePreciseFees) {
            // Keyed on the stored flag alone, so changes to other settings never reset the switch,
            // while an outside change to this flag overwrites the local copy.
            usePreciseFees.value = settings.usePreciseFees
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Enable Precise Fees",
                    style = MaterialTheme.typography.titleMedium,
                    color = AppColors.Foreground
                )
                Text(
                    text = "Display fees with decimal accuracy.",
                    modifier = Modifier.padding(top = 4.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = AppColors.Foreground.copy(alpha = 0.7f)
                )
            }
            // A tap sets the local state first, then the launched coroutine saves a copy of the
            // latest collected settings with only the flag changed, and calls refreshData only
            // after updateSettings returns.
            Switch(
                checked = usePreciseFees.value,
                onCheckedChange = { checked ->
                    usePreciseFees.value = checked
                    scope.launch {
                        settingsRepository.updateSettings(settings.copy(usePreciseFees = checked))
                        viewModel.refreshData()
                    }
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppColors.Accent,
                    checkedBorderColor = AppColors.Accent,
                    uncheckedThumbColor = Color.Gray,
                    uncheckedTrackColor = AppColors.Background,
                    uncheckedBorderColor = Color.Gray,
                )
            )
        }
    }
}

/**
 * Widget section: it shows the current refresh interval in a read-only dropdown whose one option
 * opens a dialog for a custom number of minutes. It also prints a readable summary of the
 * interval.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WidgetsSettingsContent(
    context: Context,
    widgetUpdateInterval: MutableLongState,
    settingsRepository: SettingsRepository,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Widgets",
                style = MaterialTheme.typography.headlineMedium,
                color = AppColors.Accent
            )
            Spacer(modifier = Modifier.width(4.dp))
            InfoTooltip({
                Text("Add widgets from your home screen.")
            })
        }

        // Local UI state for the menu, the dialog and the typed text. The text persists across
        // Save and outside dismissal, so the dialog reopens showing the last input.
        val intervalExpanded = remember { mutableStateOf(false) }
        val showCustomIntervalDialog = remember { mutableStateOf(false) }
        val customIntervalInput = remember { mutableStateOf("") }

        ExposedDropdownMenuBox(
            expanded = intervalExpanded.value,
            onExpandedChange = { intervalExpanded.value = it },
        ) {
            // The field always shows minutes, so 120 reads "120 minutes" here while the summary
            // below says "2 hours".
            TextField(
                value = "${widgetUpdateInterval.longValue} minutes",
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(MenuAnchorType.PrimaryNotEditable),
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = intervalExpanded.value) },
            )
            ExposedDropdownMenu(
                expanded = intervalExpanded.value,
                onDismissRequest = { intervalExpanded.value = false },
            ) {
                // "Custom" is the only option; the menu closes before the dialog is shown.
                DropdownMenuItem(
                    text = { Text("Custom") },
                    onClick = {
                        intervalExpanded.value = false
                        showCustomIntervalDialog.value = true
                    }
                )
            }
        }

        if (showCustomIntervalDialog.value) {
            // Save parses the input with toLongOrNull, which returns null for blank, non-numeric
            // or out-of-range text; null, zero and negative values close the dialog with no
            // change. For example, "90" stores 90, while "0" or "abc" store nothing.
            AlertDialog(
                onDismissRequest = { showCustomIntervalDialog.value = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            val minutes = customIntervalInput.value.toLongOrNull()
                            if (minutes != null && minutes > 0L) {
                                // The caller's state is set before the value is persisted, so the
                                // field and summary update even though saving needs the Context.
                                widgetUpdateInterval.longValue = minutes
                                settingsRepository.saveWidgetUpdateInterval(context, minutes)
                            }
                            showCustomIntervalDialog.value = false
                        }
                    ) {
                        Text("Save")
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            showCustomIntervalDialog.value = false
                            customIntervalInput.value = ""
                        }
                    ) {
                        // Only Cancel clears the typed text.
                        Text("Cancel")
                    }
                },
                title = { Text("Custom Interval") },
                text = {
                    TextField(
                        value = customIntervalInput.value,
                        onValueChange = { customIntervalInput.value = it },
                        label = { Text("Minutes") },
                        singleLine = true
                    )
                },
            )
        }

        // Whole hours are shown in hours, anything else in minutes
        val updateText = if (widgetUpdateInterval.longValue >= 60L && widgetUpdateInterval.longValue % 60L == 0L) {
            // For example, 60 gives "1 hour" and 180 gives "3 hours", while 90 fails the remainder
            // test and 30 fails the 60 minimum, so they read "90 minutes" and "30 minutes".
            val hours = widgetUpdateInterval.longValue / 60L
            "Widgets will auto-update every ${if (hours == 1L) "1 hour" else "$hours hours"}."
        } else {
            "Widgets will auto-update every ${widgetUpdateInterval.longValue} minutes."
        }
        Text(
            text = updateText,
            modifier = Modifier.padding(start = 12.dp, top = 4.dp),
            style = MaterialTheme.typography.bodySmall,
            color = AppColors.Foreground
        )
    }
}

// Items of the time unit dropdown menu
@Composable
fun TimeUnitMenuItems(
    timeUnit: MutableState<String>,
    settingsRepository: SettingsRepository,
    expanded: MutableState<Boolean>,
) {
    // These two fixed strings are the only values this menu can save. A click writes the option to
    // the caller's holder, persists it and then closes the menu.
    val options = listOf("minutes", "seconds")
    options.forEach { option ->
        DropdownMenuItem(
            text = {
                Text(
                    option,
                    color = MaterialTheme.colorScheme.onSurface
                )
            },
            onClick = {
                timeUnit.value = option
                settingsRepository.saveTimeUnit(option)
                expanded.value = false
            },
            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
        )
    }
}
