/*
 * Computes the connection status message shown to the user, or null when no message should show.
 * It combines the status and requiresTor captured at construction with four State values read anew
 * on each invoke, the Tor flag from ConnectionManager, and the cached last* values in
 * MergedStatics. Branches are tested in order, so a live success or a retry in progress hides
 * every message before any Tor or reachability check runs.
 */
package app.ui.fees

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.connection.ConnectionManager
import app.connection.ConnectionState
import app.connection.ConnectionStatus
import app.connection.ErrorState
import app.connection.SuccessState
import com.example.mempal.api.FeeRates

class ConnectionStatusText(
    val connectionManager: ConnectionManager,
    val connectionState: ConnectionStatus,
    val requiresTor: Boolean,
    attempts: MutableState<Int?>,
    feeRates: MutableState<FeeRates?>,
    torStatus: MutableState<ConnectionState>,
    serverReachable: MutableState<Boolean>
) : () -> String? {
    val attempts: State<Int?> = attempts
    val feeRates: State<FeeRates?> = feeRates
    val torStatus: State<ConnectionState> = torStatus
    val serverReachable: State<Boolean> = serverReachable

    override fun invoke(): String? {
        // Either state being non-null counts as a retry in progress and suppresses any message.
        val isRetrying = attempts.value != null || feeRates.value != null
        // Any cached last* value means a fetch succeeded earlier, which switches the wording from
        // Connecting to Reconnecting.
        val wasEverConnected = MergedStatics.lastBlockHeight != null ||
            MergedStatics.lastFeeRates != null ||
            MergedStatics.lastMempoolInfo != null ||
            MergedStatics.lastHashrate != null
        val torRequiredForApiUrl = connectionManager.isTorEnabled()
        val currentTorStatus = torStatus.value
        val reachable = serverReachable.value
        // The same value as torRequiredForApiUrl, so the Tor branches below always agree on
        // whether Tor applies.
        val torRequiredForServer = torRequiredForApiUrl
        val connState = connectionState

        return when {
            connState is SuccessState && !connState.isCache -> null

            isRetrying -> null

            // requiresTor is fixed when this object is built, while the ConnectionManager flag is
            // read on each call; either one can lead to Tor wording.
            requiresTor && currentTorStatus != ConnectionState.CONNECTED -> {
                if (wasEverConnected) "Waiting for Tor connection..." else "Connecting to Tor network..."
            }

            torRequiredForServer && (!reachable || currentTorStatus == ConnectionState.CONNECTING) -> {
                if (wasEverConnected) "Reconnecting to Tor network..." else "Connecting to Tor network..."
            }

            !torRequiredForServer && !reachable -> {
                if (wasEverConnected) "Reconnecting to server..." else "Connecting to server..."
            }

            connState is ErrorState -> {
                // An error that already reports Tor progress gets the same wording as the Tor
                // branches above; any other error shows its own message text.
                if (torRequiredForApiUrl && connState.message.let {
                        it.contains("Connecting to Tor") || it.contains("Reconnecting to Tor")
                    }
                ) {
                    if (wasEverConnected) "Reconnecting to Tor network..." else "Connecting to Tor network..."
                } else {
                    connState.message
                }
            }

            // At this point the server is reachable, yet cached data still reports progress: with
            // Tor off and lastFeeRates set, the result is Reconnecting to server.
            connState is SuccessState && connState.isCache -> {
                when {
                    torRequiredForApiUrl -> {
                        if (wasEverConnected) "Reconnecting to Tor network..." else "Connecting to Tor network..."
                    }

                    wasEverConnected -> "Reconnecting to server..."
                    else -> "Connecting to server..."
                }
            }

            else -> null
        }
    }
}
