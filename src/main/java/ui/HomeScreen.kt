/*
 * Builds the dashboard from the model's flows and the connection state, then hands everything to
 * ContentRenderer. Flows read outside collectAsState are mirrored into remembered state by a
 * LaunchedEffect, and a derived status message is rebuilt when the model's status or the API URL
 * changes. HomeContent only forwards to a stored composable lambda.
 */
package ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.connection.ConnectionManager
import app.ui.fees.ConnectionStatusText
import app.ui.fees.ContentRenderer
import com.example.mempal.api.NetworkClient
import com.example.mempal.repository.SettingsRepository
import home.HomeModel
import home.HomeUiState
import kotlinx.coroutines.flow.Flow

/** The dashboard tab's content as BlockAlertLambda calls it (compiled form: composer and changed flags last). */
@OptIn(ExperimentalMaterial3Api::class)
object HomeScreen {
    /**
     * Arguments and changed flags reach the lambda unchanged.
     */
    fun HomeContent(model: HomeModel, uiState: HomeUiState, modifier: Modifier, refreshState: PullToRefreshState, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(model, uiState, modifier, refreshState, composer, changed)
    }

    /**
     * The passed fee rates are what gets rendered; model.feeRates is mirrored separately only for
     * the status text.
     */
    private val content: @Composable (HomeModel, HomeUiState, Modifier, PullToRefreshState) -> Unit = { model, feeRates, modifier, refreshState ->
        val manager = ConnectionManager.getInstance()
        val status = model.uiState.collectAsState()
        val apiUrl = SettingsRepository.getInstance(LocalContext.current).getApiUrl()
        val rates = mirror(model.feeRates, model.feeRates.value)
        val torStatus = mirror(manager.connectionState, manager.connectionState.value)
        val reachable = mirror(NetworkClient.isNetworkAvailable(), true)
        // No retry counter exists outside the connection manager's own loop.
        val attempts = remember { mutableStateOf<Int?>(null) }
        val message = remember(status.value, apiUrl) {
            // derivedStateOf recomputes when state it read changes, while the remember keys cover
            // only status and URL; the other inputs go in as state holders. Whether the URL
            // contains .onion is passed as a flag, and a null message renders as an empty string.
            derivedStateOf(ConnectionStatusText(manager, status.value, apiUrl.contains(".onion"), attempts, rates, torStatus, reachable))
        }
        ContentRenderer.render(
            model.blockHeight.collectAsState().value,
            model.blockTimestamp.collectAsState().value,
            feeRates,
            model.mempoolInfo.collectAsState().value,
            model.hashrateInfo.collectAsState().value,
            model.difficultyAdjustment.collectAsState().value,
            modifier,
            model,
            message.value.orEmpty(),
            refreshState,
            currentComposer,
            0,
        )
    }

    @Composable
    private fun <T> mirror(flow: Flow<T>, initial: T): MutableState<T> {
        // Seeded with initial, so the first frame has a value before the flow emits.
        val state = remember { mutableStateOf(initial) }
        // Keyed on the flow object: passing a different flow instance cancels and restarts
        // collection.
        LaunchedEffect(flow) { flow.collect { state.value = it } }
        return state
    }
}
