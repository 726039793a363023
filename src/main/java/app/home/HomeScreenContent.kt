/*
 * Picks the body for the current tab index: 0 is the pull-to-refresh dashboard with a loading
 * overlay, 1 the status screen, 2 the input form, 3 the settings screen, and any other value draws
 * nothing. Reading selectedTab.intValue here makes a tab change recompose this function and switch
 * branches. Tabs 1 to 3 share one layout, a scrolling column with AppHeader above the screen. The
 * form's values stay in the caller's MutableStates, and each field gets a setter lambda that
 * writes back into its state.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.screens.FormOption
import app.screens.InputFormScreen
import app.ui.fees.SettingsScreen
import app.screens.StatusScreen
import app.theme.LoadingCardColor
import app.theme.ProgressColor
import app.viewmodel.HomeViewModel
import com.example.mempal.MainActivity
import com.example.mempal.api.FeeRates
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@androidx.compose.runtime.Composable
fun HomeScreenContent(
    paddingValues: PaddingValues,
    viewModel: HomeViewModel,
    selectedTab: MutableIntState,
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
    // State remembered inside a branch, such as the scroll position or the pull-to-refresh state,
    // is dropped when the tab changes and starts fresh on return.
    when (selectedTab.intValue) {
        0 -> {
            val pullToRefreshState = rememberPullToRefreshState()
            val blockHeight = viewModel.blockHeight.collectAsState()
            val feeRates = viewModel.feeRates.collectAsState()
            // Data counts as present once either flow holds a non-null value; for example, a known
            // block height with fee rates still null is enough.
            val hasData = blockHeight.value != null || feeRates.value != null
            // Dim the screen and show a card only while refreshing without any data yet
            val showLoadingCard = isLoading.value && !hasData
            Box(modifier = Modifier.fillMaxSize()) {
                // The built-in indicator is replaced by an empty lambda, so progress is drawn only
                // by the overlay below. The pull state is still handed to DashboardContent.
                PullToRefreshBox(
                    isRefreshing = isLoading.value,
                    onRefresh = {
                        coroutineScope.launch {
                            // Launched in the passed-in scope. usePreciseFees is read from the
                            // settings at the moment of the pull and sent as immediate, and
                            // refreshAll is true, unlike the startup refresh in StartupCollector,
                            // which passes false.
                            viewModel.refreshData(
                                immediate = settingsRepository.getSettings().value.usePreciseFees,
                                refreshAll = true,
                            )
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    state = pullToRefreshState,
                    indicator = {},
                ) {
                    DashboardContent(viewModel, paddingValues, pullToRefreshState, ratesState)
                }
                // The overlay exists only while loading. With no data it is a 30% black scrim
                // holding the loading card; with data it is a transparent full-size box that
                // centres a spinner over the dashboard.
                if (isLoading.value) {
                    Box(
                        modifier = Modifier.fillMaxSize().then(
                            if (showLoadingCard) {
                                Modifier.background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                            } else {
                                Modifier
                            }
                        ),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (showLoadingCard) {
                            Card(
                                modifier = Modifier.padding(24.dp),
                                colors = CardDefaults.cardColors(containerColor = LoadingCardColor),
                            ) {
                                LoadingCardContent()
                            }
                        } else {
                            // Data is already on screen here, so a 48 dp spinner stands in for the
                            // hidden pull indicator instead of covering the content.
                            CircularProgressIndicator(
                                modifier = Modifier.size(48.dp),
                                color = ProgressColor,
                                strokeWidth = 4.dp,
                            )
                        }
                    }
                }
            }
        }
        1 -> {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                AppHeader()
                // The scaffold padding is applied to the inner screen rather than the column, so
                // AppHeader lies outside it while the screen below stays clear of the bottom bar.
                StatusScreen(Modifier.padding(paddingValues), activity.statusState)
            }
        }
        2 -> {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                AppHeader()
                // Each field is passed as its current value plus a setter into the hoisted state,
                // so edits are kept after leaving tab 2 and coming back.
                InputFormScreen(
                    Modifier.padding(paddingValues),
                    viewModel,
                    sizeState.value,
                    { sizeState.value = it },
                    customRateState.value,
                    { customRateState.value = it },
                    optionState.value,
                    { optionState.value = it },
                    dateState.value,
                    { dateState.value = it },
                    noteState.value,
                    { noteState.value = it },
                    enabledState.value,
                    { enabledState.value = it },
                    errorState.value,
                    { errorState.value = it },
                    detailState.value,
                    { detailState.value = it },
                )
            }
        }
        3 -> {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                AppHeader()
                // Uses the same header-and-padding layout as the other non-dashboard tabs, passing
                // the shared view model.
                SettingsScreen(Modifier.padding(paddingValues), viewModel)
            }
        }
        else -> {}
    }
}
