/*
 * Builds the settings screen and the small Compose pieces it uses. SettingsScreen holds draft
 * choices (server, Tor, visible cards) in local state and compares them with baselines captured on
 * first entry. The Save button checks a custom server, then writes the drafts through
 * SettingsRepository and ConnectionManager and asks for a restart. Other cards write their values
 * at once: the update interval and the Widgets card share one state object. DraggableCardList
 * reorders a shared SnapshotStateList in place by long-press drag and reports toggles and reorders
 * back, so the screen can rebuild its ordered set of visible cards.
 */
package app.ui.fees

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.zIndex
import app.background.SettingsLambda
import app.connection.ConnectionManager
import app.connection.ConnectionState
import app.connection.ApiRequester
import app.home.unsafeCast
import app.ui.theme.AccentColor
import app.ui.theme.CardBackground
import app.ui.theme.TextColor
import app.widget.WidgetUpdater
import com.example.mempal.repository.SettingsRepository
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

@Composable
fun SettingsScreen(modifier: Modifier, requester: ApiRequester) {
    val context = LocalContext.current
    val settings = remember { SettingsRepository.getInstance(context) }
    val coroutineScope = rememberCoroutineScope()
    val connManager = ConnectionManager.getInstance()
    val connectionState by connManager.connectionState.collectAsState()

    var useTor by remember { mutableStateOf(connManager.isTorEnabled()) }
    // One stored value (the widget update interval), so the Widgets card shows this state too
    val updateFrequencyState = remember { mutableLongStateOf(settings.getUpdateFrequency()) }
    var updateFrequency by updateFrequencyState
    // rememberSaveable keeps these baselines across activity recreation, so hasChanges keeps
    // comparing against the values seen when the screen first opened, while the plain remember
    // drafts are re-read from storage.
    val initialTorEnabled = rememberSaveable { connManager.isTorEnabled() }
    val initialApiUrl = rememberSaveable { settings.getApiUrl() }
    // 0 = default server, 1 = custom server
    var serverOption by remember { mutableIntStateOf(if (settings.getApiUrl() != "https://mempool.space") 1 else 0) }
    val initialServerOption = rememberSaveable { if (settings.getApiUrl() != "https://mempool.space") 1 else 0 }
    var customHost by remember { mutableStateOf(if (settings.getApiUrl() != "https://mempool.space") settings.getApiUrl() else "") }
    var showRestartDialog by remember { mutableStateOf(false) }
    var isTesting by remember { mutableStateOf(false) }
    var statusText by remember { mutableStateOf<String?>(null) }
    var showSavedServers by remember { mutableStateOf(false) }
    var savedServers by remember { mutableStateOf(settings.getSavedServers().toList()) }
    // Identity, not equality: an equal set in a new order (a reorder) is a change
    var visibleCards by remember { mutableStateOf(settings.getVisibleCards(), referentialEqualityPolicy()) }

    // Save is enabled only when a draft differs from its baseline. For example, with custom chosen
    // and the URL unchanged, toggling Tor alone makes this true. Cards are compared as lists, so a
    // reorder of the same cards also counts.
    val hasChanges = serverOption != initialServerOption ||
        (serverOption == 1 && customHost != initialApiUrl) ||
        useTor != initialTorEnabled ||
        visibleCards.toList() != settings.getVisibleCards().toList()

    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 12.dp).padding(bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Server and Tor settings card
        Card(colors = CardDefaults.cardColors(containerColor = CardBackground)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = "API Server", color = TextColor, style = MaterialTheme.typography.titleMedium)
                RadioOption(
                    text = "mempool.space",
                    selected = serverOption == 0,
                    onClick = { serverOption = 0 }
                )
                RadioOption(
                    text = "Custom server",
                    selected = serverOption == 1,
                    onClick = { serverOption = 1 }
                )
                if (serverOption == 1) {
                    OutlinedTextField(
                        value = customHost,
                        onValueChange = {
                            customHost = it
                            statusText = null
                        },
                        label = { Text("Server URL") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    if (savedServers.isNotEmpty()) {
                        TextButton(onClick = { showSavedServers = !showSavedServers }) {
                            Text("Saved servers")
                        }
                        if (showSavedServers) {
                            // Choosing a saved server only fills the field. It is tested and
                            // stored on Save like a typed URL.
                            savedServers.forEach { server ->
                                RadioOption(
                                    text = server,
                                    selected = customHost == server,
                                    onClick = { customHost = server }
                                )
                            }
                        }
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Switch(checked = useTor, onCheckedChange = { useTor = it })
                    Text(text = "Use Tor", color = TextColor, modifier = Modifier.padding(start = 8.dp))
                }
                if (useTor) {
                    Text(text = "Tor: ${connectionState.name}", color = TextColor)
                }
                statusText?.let { Text(text = it, color = TextColor) }

                val saveScope = rememberCoroutineScope()
                Button(
                    onClick = {
                        saveScope.launch {
                            // A custom server must answer the reachability test first. If it
                            // fails, the return leaves the URL, Tor and card choices all unsaved.
                            if (serverOption == 1) {
                                // isTesting also disables the button (see enabled below), so a
                                // second Save cannot start while a test runs.
                                isTesting = true
                                val reachable = connManager.testConnection(customHost)
                                isTesting = false
                                if (!reachable) {
                                    statusText = "Connection failed"
                                    return@launch
                                }
                                settings.saveApiUrl(customHost)
                                // Re-read from storage so the list reflects whatever saveApiUrl
                                // recorded.
                                savedServers = settings.getSavedServers().toList()
                            } else {
                                settings.saveApiUrl("https://mempool.space")
                            }
                            // Tor is switched only when it differs from the baseline, so saving a
                            // server change alone does not call setTorEnabled.
                            if (useTor != initialTorEnabled) {
                                connManager.setTorEnabled(context, useTor)
                            }
                            settings.saveVisibleCards(visibleCards)
                            showRestartDialog = true
                        }
                    },
                    enabled = hasChanges && !isTesting
                ) {
                    Text(if (isTesting) "Testing..." else "Save")
                }
            }
        }

        // Data refresh card
        Card(colors = CardDefaults.cardColors(containerColor = CardBackground)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = "Data", color = TextColor, style = MaterialTheme.typography.titleMedium)
                // The refresh runs in the screen's composition scope and is cancelled if the
                // screen leaves composition.
                Button(onClick = { coroutineScope.launch { requester.refresh() } }) {
                    Text("Refresh now")
                }
            }
        }

        // Update frequency card
        Card(colors = CardDefaults.cardColors(containerColor = CardBackground)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = "Update frequency", color = TextColor, style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(
                    value = updateFrequency.toString(),
                    onValueChange = { input ->
                        input.toLongOrNull()?.let { minutes ->
                            updateFrequency = minutes
                            settings.saveUpdateFrequency(minutes)
                            WidgetUpdater.scheduleUpdates(context)
                        }
                    },
                    label = { Text("Minutes") },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        // Fee precision, widget interval and time unit cards
        Card(colors = CardDefaults.cardColors(containerColor = CardBackground)) {
            FeeRatesSettingsContent(settings, requester, coroutineScope)
        }
        Card(colors = CardDefaults.cardColors(containerColor = CardBackground)) {
            val widgetUpdateInterval = updateFrequencyState
            WidgetsSettingsContent(context, widgetUpdateInterval, settings)
        }
        // The notification time unit chooser is SettingsLambda kind 3, this card's column content
        val timeUnitChooser = remember(settings) { SettingsLambda(3, settings) }
        Card(
            colors = CardDefaults.cardColors(containerColor = CardBackground),
            content = unsafeCast(rememberComposableLambda(0x54494d45, true, timeUnitChooser))
        )
        NotificationSettingsCard(settings)

        // Current server card
        Card(colors = CardDefaults.cardColors(containerColor = CardBackground)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = "Current server", color = TextColor, style = MaterialTheme.typography.titleMedium)
                // Read straight from storage rather than from state, so this shows the stored URL
                // as of the last recomposition.
                Text(text = settings.getApiUrl(), color = TextColor)
            }
        }

        // Visible cards card
        Card(colors = CardDefaults.cardColors(containerColor = CardBackground)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = "Visible cards", color = TextColor, style = MaterialTheme.typography.titleMedium)
                Text(
                    text = "Select fee key rows and graphs to display",
                    color = TextColor,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The visible cards in their order, then the hidden ones. Unchecking a card
                // keeps it in the list, so it can be checked again.
                val cardOrder = remember { (settings.getVisibleCards() + SettingsRepository.DEFAULT_VISIBLE_CARDS).toMutableStateList() }
                DraggableCardList(
                    items = cardOrder,
                    visibleCards = visibleCards,
                    onToggle = { card, checked ->
                        visibleCards = if (checked) cardOrder.filter { it in visibleCards || it == card }.toCollection(LinkedHashSet()) else visibleCards - card
                    },
                    onReorder = {
                        visibleCards = cardOrder.filter { it in visibleCards }.toCollection(LinkedHashSet())
                    }
                )
            }
        }

        // The weight fills leftover height, pushing the footer to the bottom when the cards are
        // shorter than the screen.
        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp).padding(bottom = 4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconButton(
                onClick = {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://project.example")))
                },
                modifier = Modifier.size(28.dp)
            ) {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = "About", tint = TextColor)
            }
            Text(text = "Mempal v2.0", color = TextColor, style = MaterialTheme.typography.bodyMedium)
        }
    }

    // The dialog ignores dismiss requests, so it stays until Restart relaunches the app with a
    // cleared task. If no launch intent is found, the button does nothing.
    if (showRestartDialog) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = {
                    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent?.let { context.startActivity(it) }
                }) {
                    Text("Restart")
                }
            },
            title = { Text("Restart required") },
            text = { Text("Restart the app to apply the new settings.") }
        )
    }
}

@Composable
fun InfoDialog(onDismiss: () -> Unit) {
    // Both the OK button and an outside tap call onDismiss, so the caller decides when to hide the
    // dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("OK")
            }
        },
        title = { Text("Mempal") },
        text = { Text("Live Bitcoin mempool fee visualization") }
    )
}

@Composable
fun RadioOption(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The whole row is the click target through selectable, which also gives it radio-button
    // semantics for accessibility.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .selectable(selected = selected, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onClick leaves clicks to the row, so a tap on the button or the label selects the
        // same way.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.padding(start = 16.dp),
            colors = RadioButtonDefaults.colors(selectedColor = AccentColor)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = TextColor,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Reorders items in place by long-press drag and calls onReorder only when the order really
 * changed. Check and uncheck go to onToggle, so visibility is managed entirely by the caller.
 */
@Composable
fun DraggableCardList(
    items: SnapshotStateList<String>,
    visibleCards: Set<String>,
    onToggle: (String, Boolean) -> Unit,
    onReorder: () -> Unit
) {
    val density = LocalDensity.current
    // Drag distances are in pixels, so the item and spacing sizes are converted with the current
    // density. At density 1 a slot is 56 + 8 = 64 px.
    val itemHeight = with(density) { 56.dp.toPx() }
    // Height of one item including its spacing
    val itemSlotHeight = with(density) { 8.dp.toPx() } + itemHeight

    // Null means no drag is in progress. Every offset below falls back to zero in that case.
    var draggedIndex by remember { mutableStateOf<Int?>(null) }
    var dragOffset by remember { mutableFloatStateOf(0f) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        items.forEachIndexed { index, item ->
            key(item) {
                val isDragged = draggedIndex == index
                // Shift neighbouring items out of the way of the dragged one
                val targetOffset = remember(draggedIndex, dragOffset, index) {
                    if (draggedIndex != null) {
                        val current = draggedIndex!!
                        val draggedPosition = dragOffset + current * itemSlotHeight
                        val itemPosition = index * itemSlotHeight
                        if (index != current) {
                            // Items after the dragged one move up once it crosses half a slot past
                            // them.
                            if (index > current && itemPosition < itemSlotHeight / 2 + draggedPosition) {
                                -itemSlotHeight
                            } else if (index < current && itemPosition > draggedPosition - itemSlotHeight / 2) {
                                itemSlotHeight
                            } else {
                                0f
                            }
                        } else {
                            0f
                        }
                    } else {
                        0f
                    }
                }

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .zIndex(if (isDragged) 1f else 0f)
                        .offset {
                            // The dragged card follows the finger directly. The others take their
                            // computed displacement.
                            IntOffset(0, (if (isDragged) dragOffset else targetOffset).roundToInt())
                        }
                        .graphicsLayer {
                            // A slight enlargement marks the card being dragged.
                            val scale = if (isDragged) 1.02f else 1f
                            scaleX = scale
                            scaleY = scale
                        }
                        .pointerInput(index) {
                            detectDragGesturesAfterLongPress(
                                onDragStart = {
                                    draggedIndex = index
                                    dragOffset = 0f
                                },
                                onDrag = { change, dragAmount ->
                                    change.consume()
                                    dragOffset += dragAmount.y
                                },
                                onDragEnd = {
                                    val from = draggedIndex
                                    if (from != null) {
                                        // The drop slot is the drag distance in whole slots,
                                        // rounded and clamped to the list. A 40 px drag at 64 px
                                        // slots gives round(0.625) = 1, so index 0 moves to 1.
                                        val to = (from + (dragOffset / itemSlotHeight).roundToInt())
                                            .coerceIn(0, items.lastIndex)
                                        if (to != from) {
                                            // Remove-then-insert at the target index moves the
                                            // item. The other items shift by one, which matches
                                            // the offsets shown during the drag.
                                            items.add(to, items.removeAt(from))
                                            onReorder()
                                        }
                                    }
                                    draggedIndex = null
                                    dragOffset = 0f
                                },
                                onDragCancel = {
                                    draggedIndex = null
                                    dragOffset = 0f
                                }
                            )
                        },
                    colors = CardDefaults.cardColors(
                        containerColor = if (isDragged) AccentColor.copy(alpha = 0.2f) else TextColor.copy(alpha = 0.05f)
                    )
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(
                            checked = item in visibleCards,
                            onCheckedChange = { checked -> onToggle(item, checked) }
                        )
                        Text(text = item, color = TextColor)
                    }
                }
            }
        }
    }
}

/**
 * Returns true only when the URL answers with an HTTP 2xx status within the time limit. Every
 * failure, including an exception or a timeout, returns false instead of throwing.
 */
suspend fun testServerConnection(connManager: ConnectionManager, url: String): Boolean {
    return try {
        // Onion addresses are checked by substring. They are refused at once unless Tor reports
        // CONNECTED, and they get the longer 15 s limit instead of 5 s.
        val isOnion = url.contains(".onion")
        if (isOnion && connManager.connectionState.value != ConnectionState.CONNECTED) {
            return false
        }
        delay(100)
        // The outer timeout cancels the coroutine. The blocking socket work runs on the IO
        // dispatcher, where cancellation alone cannot stop it.
        withTimeout(if (isOnion) 15000L else 5000L) {
            withContext(Dispatchers.IO) {
                val connection = URL(url).openConnection() as HttpURLConnection
                // withTimeout cannot interrupt the blocking connect and read, so they keep the same limit
                connection.connectTimeout = if (isOnion) 15000 else 5000
                connection.readTimeout = connection.connectTimeout
                try {
                    // Reading responseCode performs the request. The finally block releases the
                    // connection whether the read succeeds or throws.
                    connection.responseCode in 200..299
                } finally {
                    connection.disconnect()
                }
            }
        }
    } catch (e: TimeoutCancellationException) {
        false
    } catch (e: Exception) {
        Log.e("SettingsScreen", "Connection test failed: ${e.message}")
        false
    }
}

/**
 * Shows an icon button that opens the given content in a popup under it. The popup closes through
 * its own dismiss request, such as a tap outside.
 */
@Composable
fun InfoTooltip(
    content: @Composable () -> Unit,
    icon: ImageVector = Icons.Outlined.Info,
    tint: Color = MaterialTheme.colorScheme.onSurface
) {
    var showTooltip by remember { mutableStateOf(false) }
    // The Box anchors the popup, so BottomStart places it relative to the icon's bounds.
    Box {
        IconButton(onClick = { showTooltip = true }, modifier = Modifier.size(34.dp)) {
            Icon(imageVector = icon, contentDescription = null, tint = tint)
        }
        if (showTooltip) {
            Popup(
                alignment = Alignment.BottomStart,
                onDismissRequest = { showTooltip = false }
            ) {
                content()
            }
        }
    }
}
