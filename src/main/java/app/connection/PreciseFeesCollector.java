/*
 * Reacts to a boolean connectivity flow for ApiRequester. On true, it reads the precise-fees
 * setting through the held Context, puts LoadingState in uiState, calls fetchData and marks
 * initialFetchDone. On false, it only clears initialFetchDone, so the next true emission fetches
 * again.
 */
package app.connection;

import android.content.Context;

import com.example.mempal.repository.SettingsRepository;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PreciseFeesCollector implements FlowCollector {
    public final ApiRequester viewModel;

    public PreciseFeesCollector(ApiRequester apiRequester) {
        this.viewModel = apiRequester;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        boolean isConnected = (Boolean) value;
        ApiRequester apiRequester = this.viewModel;
        MutableStateFlow uiState = apiRequester.uiState;
        if (isConnected) {
            ConnectionManager manager = ConnectionManager.getInstance();
            boolean enabled = manager.isTorEnabled();
            LoadingState loading = LoadingState.INSTANCE;
            Boolean usePreciseFees = null;
            // When Tor is off, every true emission fetches, whatever initialFetchDone says. When
            // Tor is on, the fetch waits for ConnectionState.CONNECTED and runs only while
            // initialFetchDone is false.
            if (!enabled) {
                Reference reference = apiRequester.contextRef;
                if (reference != null) {
                    Context context = (Context) reference.get();
                    if (context != null) {
                        usePreciseFees = SettingsRepository.getInstance(context).getSettings().getValue().getUsePreciseFees();
                    }
                }
                // A cleared reference, a dead context or a null setting skips the fetch and leaves
                // both uiState and the flag unchanged.
                if (usePreciseFees != null) {
                    uiState.setValue(loading);
                    apiRequester.fetchData(usePreciseFees, false);
                    apiRequester.initialFetchDone = true;
                }
            } else if (manager.connectionState.getValue() == ConnectionState.CONNECTED && !apiRequester.initialFetchDone) {
                Reference reference2 = apiRequester.contextRef;
                if (reference2 != null) {
                    Context context2 = (Context) reference2.get();
                    if (context2 != null) {
                        usePreciseFees = SettingsRepository.getInstance(context2).getSettings().getValue().getUsePreciseFees();
                    }
                }
                if (usePreciseFees != null) {
                    uiState.setValue(loading);
                    apiRequester.fetchData(usePreciseFees, false);
                    apiRequester.initialFetchDone = true;
                }
            }
        } else {
            // Clearing the flag here is what lets the Tor branch fetch again after a reconnect.
            apiRequester.initialFetchDone = false;
        }
        return Unit.INSTANCE;
    }
}
