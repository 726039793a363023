/*
 * Composes the main screen from the view model and the hosting activity. It keeps the tab index
 * and form fields across recreation, turns the lifecycle into a started-or-not state, restarts the
 * refresh coroutine whenever either changes, and passes everything with the loading flag and fee
 * rates to HomeScreen inside a background Surface.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.room.WidgetUpdateCoroutine
import app.screens.FormOption
import app.viewmodel.HomeViewModel
import com.example.mempal.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The themed main screen: [HomeScreen] with the tab index, the loading flag and the input form's fields, and
 * WidgetUpdateCoroutine kind 10 refreshing the dashboard every 5 minutes while it shows and the app is started.
 */
@Composable
fun MainScreen(viewModel: HomeViewModel) {
    // Assumes the composition is hosted directly by MainActivity; any other context makes this
    // cast throw.
    val activity = LocalContext.current as MainActivity
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The mapped flow is remembered per lifecycle so it is not rebuilt on each recomposition; the
    // initial value reads the current state so the first frame is correct before the flow emits.
    val shown = remember(lifecycle) { lifecycle.currentStateFlow.map { it.isAtLeast(Lifecycle.State.STARTED) } }
        .collectAsState(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
    // Keyed on both values, so switching tab or stopping the app cancels the running loop and
    // starts a new one that sees the new state.
    LaunchedEffect(selectedTab.intValue, shown.value) {
        // On the main looper, whose clock its 5-minute pauses follow.
        withContext(Dispatchers.Main) { WidgetUpdateCoroutine(viewModel, activity.settingsRepository, selectedTab, shown, 10).invoke(this) }
    }
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        HomeScreen(
            selectedTab,
            viewModel,
            viewModel.isLoading.collectAsState(),
            rememberCoroutineScope(),
            activity.settingsRepository,
            viewModel.feeRates.collectAsState(),
            activity,
            rememberSaveable { mutableStateOf("") },
            rememberSaveable { mutableStateOf("") },
            rememberSaveable { mutableStateOf(FormOption.THREE_BLOCKS) },
            rememberSaveable { mutableStateOf("") },
            rememberSaveable { mutableStateOf("") },
            rememberSaveable { mutableStateOf(false) },
            rememberSaveable { mutableStateOf("") },
            rememberSaveable { mutableStateOf("") },
        )
    }
}
