/*
 * Wraps the dashboard branch of BlockAlertLambda in a composable lambda and shows it as the
 * content of a Box that fills the available space.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.background.BlockAlertLambda
import app.viewmodel.HomeViewModel
import com.example.mempal.api.FeeRates

/** BlockAlertLambda's last branch: the scrolling dashboard inside the pull-to-refresh box. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardContent(
    viewModel: HomeViewModel,
    paddingValues: PaddingValues,
    pullToRefreshState: PullToRefreshState,
    ratesState: State<FeeRates?>,
) {
    // Rebuilt only when one of the four inputs changes, so otherwise the same block instance is
    // reused across recompositions.
    val block = remember(viewModel, paddingValues, pullToRefreshState, ratesState) {
        BlockAlertLambda(viewModel, paddingValues, pullToRefreshState, ratesState, DASHBOARD)
    }
    // rememberComposableLambda with tracking on gives the block its own restart group under a
    // fixed key; unsafeCast lets the resulting object pass as the BoxScope content type without
    // Kotlin's checked function-type cast.
    val content: @Composable BoxScope.() -> Unit = unsafeCast(rememberComposableLambda(DASHBOARD_KEY, true, block))
    Box(modifier = Modifier.fillMaxSize(), content = content)
}

/** Any caseId but 0 and 1 selects BlockAlertLambda's dashboard branch. */
private const val DASHBOARD = 2
private const val DASHBOARD_KEY = 0x44617368
