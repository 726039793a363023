/*
 * Runs one of two unrelated coroutine bodies, chosen by the constructor used and stored in mode.
 * Mode 0 reconnects a ConnectionManager when a pending-change flag is set and the selected network
 * allows it, then clears the flag. Mode 1 starts two child coroutines in the given scope for a
 * bring-into-view request. The five fields are untyped slots: each constructor fills them with its
 * own objects, and invoke casts them back according to mode.
 */
package app.ui.fees

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import app.background.CallbackEffectCoroutine
import app.connection.ConnectionManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.relocation.BringIntoViewResponderView
import androidx.compose.foundation.relocation.BringChildIntoViewBlock

class ProxyValidationCoroutine : suspend (CoroutineScope) -> Any? {
    /**
     * Only 0 selects the reconnect body; every other value takes the bring-into-view branch.
     */
    private val mode: Int

    private val viewModel: Any?
    private val selectedNetwork: Any?
    private val urlState: Any?
    private val connectingState: Any?
    private val context: Context?

    // Mode 1: launches the two child coroutines of a bring-into-view request
    constructor(node: BringIntoViewResponderView,
                childCoordinates: LayoutCoordinates,
                boundsProvider: () -> Any?,
                parentRect: EffectTarget
    ) {
        mode = 1
        this.viewModel = node
        this.selectedNetwork = childCoordinates
        this.urlState = boundsProvider
        this.connectingState = parentRect
        this.context = null
    }

    // Mode 0: reconnects once a pending change may be applied
    constructor(viewModel: ConnectionManager,
                context: Context,
                selectedNetwork: MutableIntState,
                urlState: MutableState<Any?>,
                connectingState: MutableState<Any?>
    ) {
        mode = 0
        this.viewModel = viewModel
        this.selectedNetwork = selectedNetwork
        this.urlState = urlState
        this.connectingState = connectingState
        this.context = context
    }


    override suspend fun invoke(p1: CoroutineScope): Any? {
        // Mode 0 yields Unit. The else branch yields the Job of the second launch, because it is
        // the branch's last expression.
        return when (mode) {
            0 -> {
                // In this mode connectingState is read as a State holding the URL string, and
                // urlState is read as the pending flag.
                val serverUrl = connectingState as State<*>
                val ctx = context as Context
                val manager = viewModel as ConnectionManager
                val pendingState = urlState as MutableState<Any?>
                val network = selectedNetwork as MutableIntState
                // Network 0 reconnects whenever a change is pending. Network 1 also needs a
                // non-empty URL that does not contain ".onion".
                if (network.intValue == 0) {
                    if (ConnectionSettings.isFlagSet(pendingState)) {
                        manager.reconnect(ctx)
                        // Clearing the flag after reconnecting means a later run with no new
                        // change does not reconnect again.
                        pendingState.value = false
                    }
                } else if (network.intValue == 1 && (serverUrl.value as String).length > 0
                    && !(serverUrl.value as String).contains(".onion") && ConnectionSettings.isFlagSet(pendingState)) {
                    manager.reconnect(ctx)
                    pendingState.value = false
                }
                Unit
            }
            else -> {
                val state = viewModel as BringIntoViewResponderView
                // Both children run concurrently in p1, and invoke returns without waiting for
                // either.
                @Suppress("UNCHECKED_CAST")
                p1.launch(block = CallbackEffectCoroutine(state, selectedNetwork as LayoutCoordinates, urlState as () -> Any?, null))
                p1.launch(block = BringChildIntoViewBlock(state, connectingState as EffectTarget, null, 1))
            }
        }
    }
}
