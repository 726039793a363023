/*
 * Loads dashboard figures into state flows for the UI and mirrors several of them into shared
 * statics. Every refresh form ends in load, which marks loading, fetches block height, fees and
 * mempool info, and fetches difficulty and hashrate only when asked or still missing. Two status
 * collectors start at construction, and a weak context reference lets it read the fee setting
 * without holding the context.
 */
package app.connection

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.mempal.api.DifficultyAdjustment
import com.example.mempal.api.FeeRates
import com.example.mempal.api.HashrateInfo
import com.example.mempal.api.MempoolInfo
import com.example.mempal.api.NetworkClient
import com.example.mempal.repository.SettingsRepository
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import app.ui.fees.MergedStatics

/**
 * The main view model (also named HomeViewModel, MainViewModel and DashboardViewModel): loads the dashboard figures
 * through [MempoolFetcher] and [NetworkClient]; [StatusCollector] feeds it network and Tor state.
 */
class ApiRequester(application: Application) : AndroidViewModel(application) {
    /**
     * Starts as loading; load and onCollectorError replace it with success or error states.
     */
    @JvmField val uiState = MutableStateFlow<ConnectionStatus>(LoadingState)
    @JvmField var initialFetchDone = false
    /**
     * When the reference is null or cleared, usePreciseFees falls back to false.
     */
    @JvmField var contextRef: Reference<Context>? = WeakReference(application.applicationContext)

    private val _blockHeight = MutableStateFlow<Int?>(null)
    val blockHeight: StateFlow<Int?> = _blockHeight
    private val _blockTimestamp = MutableStateFlow<Long?>(null)
    val blockTimestamp: StateFlow<Long?> = _blockTimestamp
    private val _feeRates = MutableStateFlow<FeeRates?>(null)
    val feeRates: StateFlow<FeeRates?> = _feeRates
    private val _mempoolInfo = MutableStateFlow<MempoolInfo?>(null)
    val mempoolInfo: StateFlow<MempoolInfo?> = _mempoolInfo
    private val _hashrateInfo = MutableStateFlow<HashrateInfo?>(null)
    val hashrateInfo: StateFlow<HashrateInfo?> = _hashrateInfo
    private val _difficultyAdjustment = MutableStateFlow<DifficultyAdjustment?>(null)
    val difficultyAdjustment: StateFlow<DifficultyAdjustment?> = _difficultyAdjustment
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    /**
     * With a slow collector, up to eight messages are buffered; beyond that tryEmit returns false
     * and the message is lost.
     */
    private val _uiEvents = MutableSharedFlow<String>(extraBufferCapacity = 8)
    /** Messages for the user (a failed load). */
    val uiEvents: SharedFlow<String> = _uiEvents

    var hasLoadedData = false
        private set
    /**
     * Zero until the first successful load, so shouldRefresh is true at first.
     */
    private var lastLoadTime = 0L

    init {
        // Both collectors run in viewModelScope, so they are cancelled when the view model is
        // cleared.
        viewModelScope.launch { StatusCollector(0, this@ApiRequester).collect() }
        viewModelScope.launch { StatusCollector(1, this@ApiRequester).collect() }
    }

    /**
     * Example: a load at time t allows a refresh from t + 300000 ms; a failed load leaves
     * lastLoadTime unchanged, so the check stays true.
     */
    fun shouldRefresh(): Boolean = System.currentTimeMillis() - lastLoadTime >= REFRESH_INTERVAL_MS

    fun canRefresh(): Boolean = !_isLoading.value

    fun onCollectorError() {
        uiState.value = ErrorState("Connection failed. Check server settings.", false)
    }

    /** Starts a load without waiting for it (the Java collectors' form). */
    fun fetchData(usePreciseFees: Boolean, refreshAll: Boolean) {
        viewModelScope.launch { load(usePreciseFees, refreshAll) }
    }

    fun refresh(usePreciseFees: Boolean, refreshAll: Boolean) = fetchData(usePreciseFees, refreshAll)

    /**
     * Defaults are evaluated on each call, so the fee setting is read fresh every time.
     */
    suspend fun refreshData(immediate: Boolean = usePreciseFees(), refreshAll: Boolean = true) = load(immediate, refreshAll)

    suspend fun refresh(repository: SettingsRepository) = load(repository.getSettings().value.usePreciseFees, true)

    suspend fun refresh() = load(usePreciseFees(), true)

    suspend fun refresh(usePreciseFees: Boolean) = load(usePreciseFees, true)

    private fun usePreciseFees(): Boolean =
        contextRef?.get()?.let { SettingsRepository.getInstance(it).getSettings().value.usePreciseFees } ?: false

    /**
     * Loads block height and time, fee rates and mempool info; hashrate and difficulty too when [refreshAll] or
     * not loaded yet. Sets [uiState] to success when anything loaded, else to an error.
     */
    private suspend fun load(usePreciseFees: Boolean, refreshAll: Boolean) {
        // Set before any request and reset in finally, so canRefresh returns false for the whole
        // load, even when a fetch throws.
        _isLoading.value = true
        try {
            val height = body<Int>(MempoolFetcher(1).fetch())
            if (height != null) {
                _blockHeight.value = height
                MergedStatics.lastBlockHeight = height
                // A failed or empty blocks response keeps the previous timestamp instead of
                // clearing it.
                _blockTimestamp.value = runCatching { NetworkClient.mempoolApi.getBlocks(height).body()?.firstOrNull()?.timestamp }
                    .getOrNull() ?: _blockTimestamp.value
            }
            // Exceptions and unsuccessful responses both give null here, which leaves the stored
            // fee rates as they were.
            val fees = runCatching {
                if (usePreciseFees) NetworkClient.mempoolApi.getRecommendedFees() else NetworkClient.mempoolApi.getRecommendedFeesSimple()
            }.getOrNull()?.let { if (it.isSuccessful) it.body() else null }
            fees?.let { _feeRates.value = it; MergedStatics.lastFeeRates = it }
            val mempool = body<MempoolInfo>(MempoolFetcher(4).fetch())
            mempool?.let { _mempoolInfo.value = it; MergedStatics.lastMempoolInfo = it }
            // Any one of the three basic figures counts as a load; for example, fees arriving
            // alone still give SuccessState.
            var loaded = height != null || fees != null || mempool != null
            // With refreshAll false, difficulty and hashrate are still fetched while either one is
            // null, so a light refresh fills them in once.
            if (refreshAll || _hashrateInfo.value == null || _difficultyAdjustment.value == null) {
                body<DifficultyAdjustment>(MempoolFetcher(2).fetch())?.let { _difficultyAdjustment.value = it; loaded = true }
                body<HashrateInfo>(MempoolFetcher(3).fetch())?.let { _hashrateInfo.value = it; MergedStatics.lastHashrate = it; loaded = true }
            }
            if (loaded) {
                hasLoadedData = true
                lastLoadTime = System.currentTimeMillis()
                uiState.value = SuccessState(false)
            } else {
                uiState.value = ErrorState("Connection failed. Check server settings.", false)
                _uiEvents.tryEmit("Connection failed. Check server settings.")
            }
        } finally {
            _isLoading.value = false
        }
    }

    /**
     * The cast is unchecked, so a wrong T shows up only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> body(response: Response<*>?): T? = if (response != null && response.isSuccessful) response.body() as T? else null

    companion object {
        /**
         * Five minutes: 5 × 60 × 1000 = 300000 ms.
         */
        const val REFRESH_INTERVAL_MS = 5 * 60 * 1000L

        /** The compiled form of suspend [refresh] (Boolean) that [ConnectContinuation] resumes. */
        @JvmStatic
        fun refresh(owner: ApiRequester, usePreciseFees: Boolean, continuation: Continuation<Any?>): Any? =
            if (continuation is ConnectContinuation && continuation.label < 0) continuation.result
            else (suspend { owner.refresh(usePreciseFees) }).startCoroutineUninterceptedOrReturn(continuation)
    }
}
