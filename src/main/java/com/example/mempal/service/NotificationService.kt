/*
 * A foreground service that polls the mempool API and posts notifications for new blocks, a target
 * height, mempool size, fee rates and a transaction's confirmation. onCreate sets up the channel
 * and the foreground notification. It then records the permission state in its IO scope, runs
 * WaitForNetworkClientJob and watches the settings. Each settings change that gets through the
 * mapper restarts monitoring: one loop for each enabled check, all children of monitoringJob. The
 * checks share lastBlockHeight, notifiedTargetHeight and confirmedTxId so that an event alerts
 * once.
 */
package com.example.mempal.service

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.mempool.BlockCheckLoopJob
import app.mempool.MonitoringSettingsMapper
import app.mempool.ResetNotificationSettingsJob
import app.mempool.WaitForNetworkClientJob
import app.mempool.feeRatesPollLoop
import app.mempool.mempoolPollLoop
import app.mempool.txConfirmationPollLoop
import app.platform.PlatformHelper
import com.example.mempal.R
import com.example.mempal.api.MempoolApi
import com.example.mempal.model.FeeRateType
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/** Polls the mempool server at the chosen intervals and posts a notification when a watched condition holds. */
class NotificationService : Service() {
    companion object {
        const val CHANNEL_ID = "mempal_notifications"
        const val FOREGROUND_ID = 1
        const val NEW_BLOCK_ID = 2
        const val TARGET_HEIGHT_ID = 3
        const val MEMPOOL_SIZE_ID = 4
        const val FEE_RATE_ID = 5
        const val TX_CONFIRMED_ID = 6

        /**
         * Set in onCreate and cleared in onDestroy, so other code can tell whether the service
         * exists.
         */
        @JvmField
        var isRunning = false

        /**
         * Static entry points that forward to the matching member of the given service. A null
         * channel id falls back to CHANNEL_ID.
         */
        @JvmStatic
        suspend fun checkChannel(service: NotificationService, channelId: String?) = service.recordPermission(channelId ?: CHANNEL_ID)

        @JvmStatic
        suspend fun checkFeeRate(service: NotificationService, type: FeeRateType, threshold: Double) = service.checkFeeRates(type, threshold)

        @JvmStatic
        suspend fun checkSettings(service: NotificationService) = service.watchSettings()

        @JvmStatic
        suspend fun checkThreshold(service: NotificationService, threshold: Float) = service.checkMempoolSize(threshold)
    }

    val lastCheckTimes: MutableMap<String, Long> = ConcurrentHashMap()
    lateinit var settingsRepository: SettingsRepository
    /**
     * Not assigned in this class. It must be set before any check runs, since reading an unset
     * lateinit property throws.
     */
    lateinit var mempoolApi: MempoolApi
    /**
     * SupervisorJob keeps one failing loop from cancelling the rest. onDestroy cancels the whole
     * scope.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var monitoringJob: Job? = null
    private var lastBlockHeight: Int? = null
    private var notifiedTargetHeight: Int? = null
    private var confirmedTxId: String? = null

    /**
     * Reads the flow's current value on each access, so the checks use the latest settings, not
     * the snapshot startMonitoring took.
     */
    private val settings: NotificationSettings get() = settingsRepository.settings.value
    private val notificationManager get() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        settingsRepository = SettingsRepository.getInstance(applicationContext)
        val channel = PlatformHelper.createNotificationChannel()
        PlatformHelper.setDescription(channel)
        PlatformHelper.enableBadge(channel)
        PlatformHelper.setPublicLockscreen(channel)
        notificationManager.createNotificationChannel(channel)
        // The channel is created before this call because the foreground notification is posted on
        // CHANNEL_ID.
        startForeground(FOREGROUND_ID, build("Mempal", "Monitoring the Bitcoin network", true))
        // The order holds: permission first, then waiting for the network client, then watching
        // settings. The last step suspends for the life of the scope, and its first emission
        // starts monitoring.
        serviceScope.launch {
            checkChannel(this@NotificationService, CHANNEL_ID)
            WaitForNetworkClientJob(this@NotificationService).run()
            checkSettings(this@NotificationService)
        }
    }

    /**
     * Asks the system to recreate the service after it is killed; the intent is not read.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        isRunning = false
        serviceScope.cancel()
        super.onDestroy()
    }

    /** (Re)starts one loop per enabled kind, each at its frequency in the chosen time unit. */
    fun startMonitoring() {
        // Cancelling the old job cancels every loop launched under it, so loops never run twice
        // after a restart.
        monitoringJob?.cancel()
        val current = settings
        val unitName = settingsRepository.getNotificationTimeUnit()
        // Any unit other than "seconds" counts as minutes. A frequency of 10 becomes 10,000 ms or
        // 600,000 ms.
        val unitMillis = if (unitName == "seconds") 1000L else 60_000L
        monitoringJob = serviceScope.launch {
            // Only enabled block checks add a frequency, and both share one loop at the shorter
            // one, e.g. 10 and 5 give 5. The master block switch must also be on.
            val blockFrequencies = listOfNotNull(
                current.newBlockCheckFrequency.takeIf { current.newBlockNotificationEnabled },
                current.specificBlockCheckFrequency.takeIf { current.specificBlockNotificationEnabled }
            )
            if (current.blockNotificationsEnabled && blockFrequencies.isNotEmpty()) {
                launch { with(BlockCheckLoopJob(blockFrequencies.min(), unitMillis, this@NotificationService, unitName)) { run() } }
            }
            if (current.mempoolSizeNotificationsEnabled) launch { mempoolPollLoop(this, current, unitMillis, this@NotificationService, unitName) }
            if (current.feeRatesNotificationsEnabled) launch { feeRatesPollLoop(this, current, unitMillis, this@NotificationService, unitName) }
            // An empty transaction id starts no loop.
            if (current.txConfirmationEnabled && current.transactionId.isNotEmpty()) {
                launch { txConfirmationPollLoop(this, current, unitMillis, this@NotificationService, unitName) }
            }
        }
    }

    private suspend fun watchSettings() {
        // Each settings value goes through MonitoringSettingsMapper. Loops restart only when the
        // mapped result differs from the previous one, and the first value starts them.
        settingsRepository.settings.map(MonitoringSettingsMapper).distinctUntilChanged().collect { startMonitoring() }
    }

    private suspend fun recordPermission(channelId: String) {
        val channel = notificationManager.getNotificationChannel(channelId)
        // Granted needs app notifications on and the channel not blocked. A missing channel counts
        // as not blocked, since null differs from IMPORTANCE_NONE.
        val granted = NotificationManagerCompat.from(this).areNotificationsEnabled() &&
            channel?.importance != NotificationManager.IMPORTANCE_NONE
        ResetNotificationSettingsJob(if (granted) 0 else 1, this).run()
    }

    suspend fun checkBlocks() {
        val height = fetch { mempoolApi.getBlockHeight() } ?: return
        val current = settings
        // The first successful fetch only records the height, so nothing fires at startup. Later,
        // going from 800000 to 800001 fires one new-block alert.
        val previous = lastBlockHeight
        lastBlockHeight = height
        if (current.newBlockNotificationEnabled && previous != null && height > previous) {
            notify(NEW_BLOCK_ID, "New Block", "Block $height has been mined")
        }
        val target = current.targetBlockHeight
        // Fires once per target. If the target is 900000 and 900002 is seen, one alert fires, and
        // later polls stay silent until a different target is set.
        if (current.specificBlockNotificationEnabled && target != null && height >= target && notifiedTargetHeight != target) {
            notifiedTargetHeight = target
            notify(TARGET_HEIGHT_ID, "Block Height Reached", "Block height $target has been reached")
        }
    }

    /**
     * The default is read from the settings at each call unless the caller passes one.
     */
    suspend fun checkMempoolSize(threshold: Float, aboveThreshold: Boolean = settings.mempoolSizeAboveThreshold) {
        val info = fetch { mempoolApi.getMempoolInfo() } ?: return
        // vsize in vbytes over a million gives vMB, e.g. 45,230,000 becomes 45.23.
        val sizeMb = info.vsize.toDouble() / 1_000_000.0
        // Above mode needs a strictly greater value and below mode a strictly smaller one, so an
        // equal value never alerts. While the condition holds, each poll posts again under the
        // same id.
        if (if (aboveThreshold) sizeMb > threshold else sizeMb < threshold) {
            val side = if (aboveThreshold) "above" else "below"
            notify(MEMPOOL_SIZE_ID, "Mempool Size", String.format(Locale.US, "Mempool size is %.2f vMB, %s %s vMB", sizeMb, side, threshold))
        }
    }

    suspend fun checkMempool(aboveThreshold: Boolean) = checkMempoolSize(settings.mempoolSizeThreshold, aboveThreshold)

    suspend fun checkFeeRates(type: FeeRateType, threshold: Double) {
        val fees = fetch { mempoolApi.getRecommendedFees() } ?: return
        val rate = when (type) {
            FeeRateType.NEXT_BLOCK -> fees.fastestFee
            FeeRateType.THREE_BLOCKS -> fees.halfHourFee
            FeeRateType.SIX_BLOCKS -> fees.hourFee
            FeeRateType.DAY_BLOCKS -> fees.economyFee
        }
        // The direction comes from the current settings, while the threshold is whatever the
        // caller passes.
        val above = settings.feeRateAboveThreshold
        if (if (above) rate > threshold else rate < threshold) {
            val side = if (above) "above" else "below"
            notify(FEE_RATE_ID, "Fee Rate Alert", "Fee rate is $rate sat/vB, $side $threshold sat/vB")
        }
    }

    suspend fun checkTransactionConfirmation(txid: String) {
        // Skips an empty id and the id already reported as confirmed, so each transaction alerts
        // once and stops being fetched.
        if (txid.isEmpty() || txid == confirmedTxId) return
        val status = fetch { mempoolApi.getTransactionStatus(txid) } ?: return
        if (status.confirmed) {
            confirmedTxId = txid
            notify(TX_CONFIRMED_ID, "Transaction Confirmed", "Transaction $txid was confirmed in block ${status.blockHeight}")
        }
    }

    /** A failed request skips this check; the loop goes on. */
    private suspend fun <T> fetch(request: suspend () -> Response<T>): T? =
        try {
            // body() is null for a non-successful response, which callers handle like a failure.
            // Only IOException is caught, and other exceptions reach the caller.
            request().body()
        } catch (e: IOException) {
            Log.e("NotificationService", "Request failed: ${e.message}")
            null
        }

    /**
     * Ongoing notifications cannot be swiped away; the others close when tapped.
     */
    private fun build(title: String, text: String, ongoing: Boolean) =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(ongoing)
            .setAutoCancel(!ongoing)
            .build()

    private fun notify(id: Int, title: String, text: String) {
        Log.d("NotificationService", "$title: $text")
        // Reusing a kind's fixed id replaces its earlier notification instead of adding another.
        notificationManager.notify(id, build(title, text, false))
    }
}
