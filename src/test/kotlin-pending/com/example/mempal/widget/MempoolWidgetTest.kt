package com.example.mempal.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.widget.CacheStore
import app.widget.WidgetUpdater
import com.example.mempal.R
import com.example.mempal.api.WidgetNetworkClient
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.MempoolStubServer
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MempoolWidgetTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val context: Application = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    private val settings get() = SettingsRepository.getInstance(context)
    private lateinit var dataFile: File
    private lateinit var server: MempoolStubServer

    @Before
    fun setUp() {
        dataFile = tmp.newFile("data.json").apply { writeText(data(840001, HASH)) }
        server = MempoolStubServer(dataFile).start()
        settings.saveApiUrl(server.url)
        settings.updateSettings(settings.getSettings().value.copy(usePreciseFees = true))
        WidgetNetworkClient.resetCache()
        NetworkConnectivityReceiver.started = false
        NetworkConnectivityReceiver.wasOffline = false
        NetworkConnectivityReceiver.lastPowerSaveMode = false
        useWorkManager(Executor { })
    }

    /**
     * Robolectric starts no content providers, so WorkManager's initializer does not run: each test sets up a
     * WorkManager on an in-memory database (WorkManager's own test factory) whose tasks run on [tasks]; setUp drops
     * them, so the worker runs only where a test asks for it.
     */
    private fun useWorkManager(tasks: Executor) = WorkManagerImpl.setDelegate(
        Class.forName("androidx.work.impl.WorkManagerImplExtKt")
            .getMethod("createTestWorkManager", Context::class.java, Configuration::class.java, TaskExecutor::class.java)
            .invoke(null, context, Configuration.Builder().build(), WorkManagerTaskExecutor(tasks)) as WorkManagerImpl
    )

    @After
    fun tearDown() = server.stop()

    private fun place(cls: Class<out MempoolWidget>, layout: Int): Int =
        widgets.createWidget(cls, layout).also { runBlocking { MempoolWidget.jobs.getValue(it).join() } }

    private fun placeAll() = listOf(
        place(BlockHeightWidget::class.java, R.layout.widget_block_height),
        place(MempoolSizeWidget::class.java, R.layout.widget_mempool_size),
        place(FeeRatesWidget::class.java, R.layout.widget_fee_rates),
        place(CombinedStatsWidget::class.java, R.layout.widget_combined_stats)
    ).map { widgets.getViewFor(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.error() = findViewById<View>(R.id.error_text)!!.visibility

    private fun refreshes() = shadowOf(context).broadcastIntents.count { it.action == MempoolWidget.ACTION_REFRESH }

    @Test
    fun eachWidgetShowsTheServerFigures() {
        val (block, size, fees, combined) = placeAll()
        assertEquals("840001", block.text(R.id.block_height))
        assertEquals(HASH, block.text(R.id.block_hash))
        assertEquals("3.25 vMB", size.text(R.id.mempool_size))
        assertEquals("3 blocks to clear", size.text(R.id.mempool_blocks_to_clear))
        assertEquals("10.50 sat/vB", fees.text(R.id.priority_fee))
        assertEquals("4 sat/vB", fees.text(R.id.standard_fee))
        assertEquals("1 sat/vB", fees.text(R.id.economy_fee))
        assertEquals("840001", combined.text(R.id.block_height))
        assertEquals(HASH, combined.text(R.id.block_hash))
        assertEquals("3.25 vMB", combined.text(R.id.mempool_size))
        listOf(block, size, fees, combined).forEach { assertEquals(View.GONE, it.error()) }
    }

    @Test
    fun eachWidgetShowsItsErrorWhenTheServerIsDown() {
        server.stop()
        val views = placeAll()
        views.forEach { assertEquals(View.VISIBLE, it.error()) }
        assertEquals("--", views[0].text(R.id.block_height))
        assertEquals("--", views[2].text(R.id.priority_fee))
    }

    @Test
    fun scheduledWorkerUpdatesEveryPlacedWidget() {
        val views = placeAll()
        dataFile.writeText(data(840002, HASH2))
        settings.updateSettings(settings.getSettings().value.copy(usePreciseFees = false))
        useWorkManager(Executors.newSingleThreadExecutor())
        WidgetUpdater.scheduleUpdates(context)
        val deadline = System.currentTimeMillis() + 20_000
        while (views[3].text(R.id.block_hash) != HASH2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { MempoolWidget.jobs.values.forEach { it.join() } }
            Thread.sleep(50)
        }
        assertEquals("840002", views[0].text(R.id.block_height))
        assertEquals(HASH2, views[0].text(R.id.block_hash))
        assertEquals("11 sat/vB", views[2].text(R.id.priority_fee))
        assertEquals("840002", views[3].text(R.id.block_height))
        assertEquals(HASH2, views[3].text(R.id.block_hash))
    }

    @Test
    fun networkReturnAndPowerSaveChangeRefreshOnce() {
        place(BlockHeightWidget::class.java, R.layout.widget_block_height)
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = ShadowNetwork.newInstance(7)
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        connectivity.setNetworkCapabilities(network, capabilities)
        val callback = connectivity.networkCallbacks.filterIsInstance<app.widget.NetworkCallbacks>().single()

        callback.onAvailable(network)
        assertEquals(0, refreshes())
        callback.onLost(network)
        callback.onAvailable(network)
        assertEquals(1, refreshes())
        assertTrue(CacheStore.needsRefresh)
        assertEquals(0L, CacheStore.lastUpdateTime)
        callback.onAvailable(network)
        assertEquals(1, refreshes())

        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsPowerSaveMode(true)
        repeat(2) {
            context.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, refreshes())
    }

    private companion object {
        const val HASH = "00000000000000000002a7c4c1e48d76c5a37902165a270156b7a8d72728a054"
        const val HASH2 = "000000000000000000017b4f4a1c0e2d2c4f3d5e9a8b7c6d5e4f3a2b1c0d9e8f"

        /** Tip [height]/[hash]; a mempool of 2,000,000 vB at 10.5 sat/vB and 1,250,000 vB at 4 sat/vB. */
        fun data(height: Int, hash: String) = """
            { "difficulty": 8.0e13, "previousDifficulty": 7.8e13,
              "blocks": [ { "height": ${height - 1}, "hash": "00ab", "timestamp": 1713571000, "txids": [] },
                          { "height": $height, "hash": "$hash", "timestamp": 1713571767, "txids": [] } ],
              "mempool": [ { "txid": "a1", "vsize": 2000000, "fee": 21000000 },
                           { "txid": "b2", "vsize": 1250000, "fee": 5000000 } ] }
        """.trimIndent()
    }
}
