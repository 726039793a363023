/*
 * Runs as a coroutine body: invoking it checks the flag and the unit state, then writes the
 * screen's state and the saved setting; the scope and continuation are never used.
 */
package screens

import androidx.compose.runtime.MutableState
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** LaunchedEffect(canEdit): once editing is not allowed the notification interval falls back to "minutes". */
class TimeUnitEffect(
    private val canEdit: Boolean,
    private val unit: MutableState<Any?>,
    private val repository: SettingsRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skipped when the unit is already minutes, so re-running the effect saves nothing again.
        if (!canEdit && unit.value != "minutes") {
            unit.value = "minutes"
            repository.saveNotificationTimeUnit("minutes")
        }
    }
}
