/*
 * Lays out the home screen as a Scaffold whose bottom bar and body are driven by one tab index,
 * and passes every other piece of state straight through to HomeScreenContent. The input form's
 * fields are held as MutableState parameters owned by the caller, so their values outlive the form
 * branch leaving composition when another tab is picked. Reads and writes of these states trigger
 * recomposition wherever their values are read.
 */
package app.home

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.screens.FormOption
import app.viewmodel.HomeViewModel
import com.example.mempal.MainActivity
import com.example.mempal.api.FeeRates
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The bottom bar and the content receive the same selectedTab, and the content chooses its branch
 * from that state's value.
 */
@androidx.compose.runtime.Composable
fun HomeScreen(
    selectedTab: MutableIntState,
    viewModel: HomeViewModel,
    isLoading: State<Boolean>,
    coroutineScope: CoroutineScope,
    settingsRepository: SettingsRepository,
    ratesState: State<FeeRates?>,
    activity: MainActivity,
    sizeState: MutableState<String>,
    customRateState: MutableState<String>,
    optionState: MutableState<FormOption>,
    dateState: MutableState<String>,
    noteState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    errorState: MutableState<String>,
    detailState: MutableState<String>,
) {
    // Only the top system-bar inset is applied by this modifier. The paddingValues the Scaffold
    // computes for its bottom bar are forwarded so each tab's screen can stay clear of it.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)),
        bottomBar = { BottomNavBar(selectedTab) },
    ) { paddingValues ->
        HomeScreenContent(paddingValues, viewModel, selectedTab, isLoading, coroutineScope, settingsRepository, ratesState, activity, sizeState, customRateState, optionState, dateState, noteState, enabledState, errorState, detailState)
    }
}
