/*
 * Bundles several settings-screen handlers into one no-argument lambda whose six untyped slots are
 * cast differently depending on action. Action 0 runs a rate-limited refresh. Action 1 stores a
 * server URL and starts or stops the Tor connection to match it. Action 2 applies a chosen update
 * frequency or switches to custom entry. Any other value rebinds a saveable holder. A slot holding
 * the wrong type for the chosen action throws ClassCastException at its cast.
 */
package app.ui.fees

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import com.example.mempal.repository.SettingsRepository
import app.connection.ConnectionManager
import app.connection.ApiRequester
import app.widget.WidgetUpdater
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.saveable.SaveableHolderState

/**
 * Runs one of several settings-screen actions selected by [action].
 */
class SettingsAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val action: Int
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Slot order differs from parameter order: refreshing goes to fifth and lastRefresh to sixth,
     * and action is 0.
     */
    constructor(
        active: MutableState<Boolean>,
        repository: SettingsRepository,
        requester: ApiRequester?,
        loading: MutableState<Boolean>,
        lastRefresh: MutableLongState,
        refreshing: MutableState<Boolean>
    ) : this(active, repository, requester, loading, refreshing, lastRefresh, 0)

    override fun invoke() {
        when (action) {
            0 -> {
                // The refresh runs only when fourth is false, first is true and at least 5000 ms
                // have passed since sixth. For example, sixth at 10000 and a clock reading of
                // 14999 gives 4999, so nothing happens. This branch never updates sixth.
                if (!((fourth as MutableState<Boolean>).value as Boolean) && ((first as State<*>).value as Boolean)
                    && System.currentTimeMillis() - (sixth as MutableLongState).longValue >= 5000L
                ) {
                    (fifth as MutableState<Boolean>).value = true
                    // fifth is already true here; if third is null, no refresh call is made but
                    // fifth stays true.
                    val usePreciseFees = (second as SettingsRepository).settings.value.usePreciseFees
                    val requester = third as ApiRequester?
                    requester?.refresh(usePreciseFees, false)
                }
            }

            // sixth is set to false on every path, after the Tor decision.
            1 -> {
                val context = third as Context
                val connectionManager = second as ConnectionManager
                val torEnabled = fifth as MutableState<Boolean>
                val hostState = fourth as MutableState<String>
                val url = first as String
                // Every trailing slash is trimmed before storing, so a value ending in "//" loses
                // both. The .onion test below still runs on the untrimmed url.
                hostState.value = url.trimEnd('/')
                // A url containing .onion anywhere starts the connection unless Tor is already on.
                // Any other url stops it only if it was on.
                if (url.contains(".onion")) {
                    if (!StateUtils.isTorEnabled(torEnabled)) {
                        torEnabled.value = true
                        connectionManager.start(context)
                    }
                } else if (StateUtils.isTorEnabled(torEnabled)) {
                    connectionManager.stop(context)
                    torEnabled.value = false
                }
                (sixth as MutableState<Boolean>).value = false
            }

            2 -> {
                val dialogVisible = fourth as MutableState<Boolean>
                // first is compared with the string "custom". Any other value must be a boxed
                // Long, or the cast below throws.
                if (first == "custom") {
                    dialogVisible.value = false
                    (fifth as MutableState<Boolean>).value = true
                } else {
                    val frequencyState = sixth as MutableLongState
                    frequencyState.longValue = first as Long
                    (second as SettingsRepository).saveUpdateFrequency((first as Number).toLong())
                    // Widget updates are rescheduled after the frequency is saved, and the dialog
                    // closes last.
                    WidgetUpdater.scheduleUpdates(third as Context)
                    dialogVisible.value = false
                }
            }

            else -> {
                // Rebinds holder to the current saver, registry, key, fifth value and inputs.
                val holder = first as SaveableHolderState
                val saver = second as Saver<Any?, Any>
                val registry = third as SaveableStateRegistry
                val key = fourth as String
                val inputs = sixth as Array<Any?>
                // shouldReset starts true, so a changed key always resets. With the same key, a
                // new registry resets and the same registry does not.
                var shouldReset = true
                var registryChanged = false
                if (holder.registry !== registry) {
                    holder.registry = registry
                    registryChanged = true
                }
                if (holder.key != key) {
                    holder.key = key
                } else {
                    // With an unchanged key, a reset happens only if the registry instance changed,
                    // compared by identity.
                    shouldReset = registryChanged
                }
                // saver, value and inputs are overwritten every time, even when no reset follows.
                holder.saver = saver
                holder.value = fifth
                holder.inputs = inputs
                // Drop the current registration when the registry or key changed.
                val entry = holder.entry
                // Nothing happens when no entry exists. Otherwise it is unregistered and the entry is cleared
                // before holder.register().
                if (entry != null && shouldReset) {
                    entry.unregister()
                    holder.entry = null
                    // register() is only reached when an entry already existed, so a holder with
                    // no entry is not registered here even if its key changed.
                    holder.register()
                }
            }
        }
    }
}
