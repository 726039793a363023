/*
 * Runs one of the activity's startup coroutines, chosen by kind. Kinds 0 to 3 collect a flow into
 * an ActivityFlowCollector tagged with the same kind, and any other kind performs a one-time
 * delayed refresh.
 */
package app.home

import app.events.EventHub
import com.example.mempal.MainActivity
import com.example.mempal.api.NetworkClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine

// kind selects which of the activity's startup jobs this instance runs
internal class StartupCollector(
    private val kind: Int,
    private val activity: MainActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            0 -> EventHub.getInstance().events.collect(ActivityFlowCollector(activity, 0))
            1 -> activity.settingsRepository.getSettings().collect(ActivityFlowCollector(activity, 1))
            // Emits true only while the client is initialized and the network is available, and
            // re-evaluates whenever either flow emits.
            2 -> combine(
                NetworkClient.isInitialized,
                NetworkClient.isNetworkAvailable(),
            ) { a, b -> a && b }.collect(ActivityFlowCollector(activity, 2))
            3 -> activity.viewModel.uiEvents.collect(ActivityFlowCollector(activity, 3))
            else -> {
                // After 500 ms it refreshes only if nothing has loaded yet or shouldRefresh()
                // returns true. immediate follows the precise-fees setting, and refreshAll is
                // false.
                delay(500)
                if (!activity.viewModel.hasLoadedData || activity.viewModel.shouldRefresh()) {
                    val usePreciseFees =
                        activity.settingsRepository.getSettings().value.usePreciseFees
                    activity.viewModel.refreshData(
                        immediate = usePreciseFees,
                        refreshAll = false,
                    )
                }
            }
        }
    }
}
