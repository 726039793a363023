/*
 * Renders a card for choosing the mempool server and whether Tor is used, and writes the choice
 * back through caller-owned state. All of its state lives in the MutableState objects passed in,
 * so the card reads and writes the same values as its caller; it keeps only the dropdown's
 * expanded flag itself. Custom mode shows an address field: each edit clears the last test result,
 * and two effects turn Tor on for .onion hosts and run controller.testConnection again. Save works
 * out the URL, stores it through settingsRepository, copies it into customServerHost and
 * torStatus, and increments retryTrigger so anything keyed on that counter sees a new value.
 */
package app.ui.fees

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.connection.ConnectionManager
import app.connection.ConnectionState
import app.ui.theme.AppColors
import com.example.mempal.repository.SettingsRepository

internal fun isMempoolSpaceUrl(url: String): Boolean {
    val trimmed = url.trim()
    return trimmed == "mempool.space" || trimmed == "mempool.space/" || trimmed == "https://mempool.space" || trimmed == "https://mempool.space/"
}

// region ServerSettingsCard composable
/**
 * Server Settings Card composable
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServerSettingsCard(
    connectionMode: MutableIntState,
    controller: ConnectionManager,
    context: Context,
    torEnabled: MutableState<Boolean>,
    onionAddress: MutableState<String>,
    customServerHost: MutableState<String>,
    testResult: MutableState<Boolean?>,
    customServerToken: MutableState<String>,
    settingsRepository: SettingsRepository,
    testing: MutableState<Boolean>,
    connectionStatus: State<ConnectionState>,
    enabled: Boolean,
    torStatus: MutableState<Boolean>,
    retryTrigger: MutableState<Int>
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                text = "Mempool Server",
                color = AppColors.Accent,
                style = MaterialTheme.typography.headlineMedium
            )

            // Radio buttons for mode
            Column {
                RadioOption(
                    text = "Default (mempool.space)",
                    selected = connectionMode.intValue == 0,
                    onClick = {
                        connectionMode.intValue = 0
                        if (torEnabled.value) {
                            // Selecting default mode calls startTor whenever the Tor switch is on,
                            // whatever the current connectionStatus is.
                            controller.startTor(context)
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                // Custom mode only changes the mode here; starting Tor for a custom host is left
                // to the effect below, which reacts to a .onion address.
                RadioOption(
                    text = "Custom Server",
                    selected = connectionMode.intValue == 1,
                    onClick = { connectionMode.intValue = 1 }
                )

                // The field, the status row and both effects stay in composition only while mode
                // is 1; switching back to 0 removes them, which cancels any running effect
                // coroutine.
                if (connectionMode.intValue == 1) {
                    // Remembered only while this branch stays composed, so it starts as false
                    // again each time custom mode is re-selected.
                    val expanded = remember { mutableStateOf(false) }
                    ExposedDropdownMenuBox(
                        expanded = expanded.value,
                        onExpandedChange = { expanded.value = it },
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
                    ) {
                        // Server input text field
                        OutlinedTextField(
                            value = onionAddress.value,
                            onValueChange = {
                                onionAddress.value = it
                                testResult.value = null
                            },
                            modifier = Modifier.fillMaxWidth().menuAnchor()
                        )
                    }

                    // Connection status
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(
                                    color = when {
                                        connectionMode.intValue == 0 -> Color.Green
                                        // Order matters: testing is checked before testResult, so
                                        // a running test shows yellow even when an older result
                                        // exists, and a null result, set by any edit, falls
                                        // through to light gray.
                                        testing.value -> Color.Yellow
                                        testResult.value == true -> Color.Green
                                        testResult.value == false -> Color.Red
                                        else -> Color.LightGray
                                    },
                                    shape = CircleShape
                                )
                        )
                        Text(
                            text = when {
                                connectionMode.intValue == 0 -> "Connected to mempool.space"
                                // The text follows the same branch order as the dot's colour, so
                                // the dot and the label always describe the same case.
                                testing.value -> "Testing connection..."
                                testResult.value == true -> "Connected successfully"
                                testResult.value == false -> "Connection failed"
                                else -> "Connection status"
                            },
                            color = AppColors.TextColor,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    // Keyed on mode and address, so it runs on each keystroke; the check trims
                    // whitespace but is case-sensitive, so "abc.onion " triggers it while
                    // "ABC.ONION" does not. It only ever turns Tor on, never off, and does nothing
                    // when the switch is already on.
                    LaunchedEffect(connectionMode.intValue, onionAddress.value) {
                        if (onionAddress.value.trim().endsWith(".onion") && !torEnabled.value) {
                            torEnabled.value = true
                            controller.startTor(context)
                        }
                    }

                    // Because torEnabled and connectionStatus are keys too, a test runs again not
                    // only after an edit but also when Tor is toggled or the state moves, for
                    // example from CONNECTING to CONNECTED. A key change cancels the previous run,
                    // and the finally block resets testing even then, so the indicator does not
                    // stay yellow. A blank address skips the test, leaving the null that the edit
                    // wrote.
                    LaunchedEffect(onionAddress.value, connectionMode.intValue, torEnabled.value, connectionStatus.value) {
                        if (onionAddress.value.isNotBlank()) {
                            testing.value = true
                            try {
                                testResult.value = controller.testConnection(onionAddress.value)
                            } finally {
                                testing.value = false
                            }
                        }
                    }
                }
            }

            // Tor switch
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = "Enable Tor",
                        color = AppColors.TextColor,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The status lines appear only while the switch is on; CONNECTING maps to
                    // yellow, CONNECTED to green and every other state to red.
                    if (torEnabled.value) {
                        Text(
                            text = "Status: ${connectionStatus.value.name}",
                            modifier = Modifier.padding(top = 4.dp),
                            color = when (connectionStatus.value) {
                                ConnectionState.CONNECTING -> Color.Yellow
                                ConnectionState.CONNECTED -> Color.Green
                                else -> Color.Red
                            },
                            style = MaterialTheme.typography.bodySmall
                        )
                        Text(
                            text = "Defaults to mempool.space's onion address.",
                            modifier = Modifier.padding(top = 2.dp),
                            color = AppColors.TextColor.copy(alpha = 0.7f),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // The switch sets torEnabled before calling start or stop, so the UI flips at
                // once, and it is disabled during CONNECTING, so Tor cannot be started or stopped
                // while a connection is under way.
                Switch(
                    checked = torEnabled.value,
                    onCheckedChange = { checked ->
                        torEnabled.value = checked
                        if (checked) {
                            controller.startTor(context)
                        } else {
                            controller.stopTor(context)
                        }
                    },
                    enabled = connectionStatus.value != ConnectionState.CONNECTING,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = AppColors.Accent,
                        checkedBorderColor = AppColors.Accent,
                        uncheckedThumbColor = Color.LightGray,
                        uncheckedTrackColor = AppColors.Track,
                        uncheckedBorderColor = Color.LightGray
                    )
                )
            }

            // Besides waiting for Tor, Save also needs the caller's enabled flag; for example,
            // with enabled true, Tor on and the state CONNECTING, the button stays disabled until
            // the state becomes CONNECTED.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Saving waits for Tor to connect when it is enabled
                Button(
                    onClick = {
                        val url = if (connectionMode.intValue == 0 || isMempoolSpaceUrl(onionAddress.value)) {
                            "https://mempool.space"
                        } else {
                            onionAddress.value
                        }
                        settingsRepository.saveApiUrl(url)
                        customServerHost.value = url
                        torStatus.value = torEnabled.value
                        retryTrigger.value = retryTrigger.value + 1
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled && (!torEnabled.value || connectionStatus.value == ConnectionState.CONNECTED),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.Accent,
                        disabledContainerColor = AppColors.Accent.copy(alpha = 0.5f)
                    )
                ) {
                    Text(text = "Save")
                }
            }
        }
    }
}
// endregion
