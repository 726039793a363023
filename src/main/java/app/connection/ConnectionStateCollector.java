/*
 * Reacts to each connection state emitted by a flow by updating the shared ApiRequester's uiState.
 * A connecting state shows a reconnecting error, and a failure shows a settings error. A connected
 * state starts the first data fetch, but only when NetworkClient reports it is initialized and
 * initialFetchDone is still false. That fetch also needs a live Context to read the precise-fees
 * setting.
 */
package app.connection;

import android.content.Context;

import com.example.mempal.api.NetworkClient;
import com.example.mempal.repository.SettingsRepository;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConnectionStateCollector implements FlowCollector {
    public final ApiRequester viewModel;

    public ConnectionStateCollector(ApiRequester apiRequester) {
        this.viewModel = apiRequester;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Boolean usePreciseFees;
        Context context;
        ConnectionState state = (ConnectionState) value;
        ApiRequester apiRequester = this.viewModel;
        MutableStateFlow uiState = apiRequester.uiState;
        int ordinal = state.ordinal();
        // Ordinal 1: connecting, 2: connected, 3: connection failed.
        if (ordinal != 1) {
            if (ordinal != 2) {
                // Ordinal 0 and any other value leave uiState unchanged.
                if (ordinal == 3) {
                    uiState.setValue(new ErrorState("Connection failed. Check server settings.", false));
                }
            } else if (NetworkClient.INSTANCE.isInitialized().getValue() && !apiRequester.initialFetchDone) {
                Reference reference = apiRequester.contextRef;
                if (reference != null) {
                    context = (Context) reference.get();
                } else {
                    context = null;
                }
                if (context != null) {
                    usePreciseFees = SettingsRepository.getInstance(context).getSettings().getValue().getUsePreciseFees();
                } else {
                    usePreciseFees = null;
                }
                if (usePreciseFees != null) {
                    uiState.setValue(LoadingState.INSTANCE);
                    apiRequester.fetchData(usePreciseFees, false);
                    // Set only after fetchData is called, so later connected emissions do not
                    // fetch a second time.
                    apiRequester.initialFetchDone = true;
                }
            }
        } else {
            // The true flag marks this error as a reconnect in progress rather than a final
            // failure.
            uiState.setValue(new ErrorState("Connecting to Tor network...", true));
        }
        return Unit.INSTANCE;
    }
}
