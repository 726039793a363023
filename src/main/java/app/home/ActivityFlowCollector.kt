package app.home

import android.widget.Toast
import com.example.mempal.MainActivity
import com.example.mempal.model.NotificationSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * The activity's side of [StartupCollector]: kind 0 and 3 show app events and the view model's messages, kind 1
 * reloads when the precise-fees setting changes, kind 2 reloads when the network comes back with stale data.
 */
internal class ActivityFlowCollector(
    private val activity: MainActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    private var usePreciseFees: Boolean? = null

    override suspend fun emit(value: Any?) {
        val viewModel = activity.viewModel
        when (kind) {
            0, 3 -> if (value is String) Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
            1 -> {
                val precise = (value as NotificationSettings).usePreciseFees
                if (usePreciseFees != null && usePreciseFees != precise) viewModel.refreshData(precise, false)
                usePreciseFees = precise
            }
            else -> if (value == true && viewModel.hasLoadedData && viewModel.shouldRefresh()) {
                viewModel.refreshData(activity.settingsRepository.getSettings().value.usePreciseFees, false)
            }
        }
    }
}
