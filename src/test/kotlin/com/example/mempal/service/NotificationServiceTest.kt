/*
 * Runs NotificationService under Robolectric's service controller against the stub server and
 * reads what it posts from the shadow NotificationManager. setUp writes data with tip 100, points
 * the settings at the stub with minute units and default settings, and only then initializes
 * NetworkClient. startService waits until the service's mempoolApi can be read before any check is
 * called. Most tests call the check methods directly with chosen thresholds; one lets the
 * service's own loops run at a one-second frequency, and tearDown destroys the controller before
 * stopping the server.
 */
package com.example.mempal.service

import android.app.NotificationManager
import android.content.Context
import com.example.mempal.api.NetworkClient
import com.example.mempal.model.FeeRateType
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.MempoolStubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val dataFile = File.createTempFile("mempool", ".json")
    private lateinit var server: MempoolStubServer
    private lateinit var repository: SettingsRepository
    /**
     * Created once per test. Tests call create(), and tearDown calls destroy().
     */
    private val controller = Robolectric.buildService(NotificationService::class.java)
    private val manager get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun setUp() {
        writeData(tip = 100)
        server = MempoolStubServer(dataFile).start()
        repository = SettingsRepository.getInstance(context)
        repository.saveApiUrl(server.url)
        repository.saveNotificationTimeUnit("minutes")
        repository.updateSettings(NotificationSettings())
        NetworkClient.initialize(context)
    }

    @After
    fun tearDown() {
        controller.destroy()
        server.stop()
        dataFile.delete()
    }

    /** Blocks up to [tip], each holding the txid "c<height>"; the mempool holds 1.5 vMB paying 20 and 10 sat/vB. */
    private fun writeData(tip: Int) {
        // Heights run from 100 up to the tip, with timestamps 600 s apart; a tip of 100 gives a
        // single block.
        val blocks = (100..tip).joinToString(",") {
            """{"height": $it, "hash": "h$it", "timestamp": ${1_700_000_000 + it * 600}, "txids": ["c$it"]}"""
        }
        dataFile.writeText(
            """{"difficulty": 1e14, "previousDifficulty": 1e14, "blocks": [$blocks],
               "mempool": [{"txid": "u1", "vsize": 1000000, "fee": 20000000}, {"txid": "u2", "vsize": 500000, "fee": 5000000}]}"""
        )
    }

    private fun startService(): NotificationService {
        val service = controller.create().get()
        // Reading mempoolApi fails until the service has set it up, so the check waits for a read
        // that succeeds.
        waitFor { service.isMonitoringReady() }
        return service
    }

    private fun NotificationService.isMonitoringReady() =
        runCatching { mempoolApi }.isSuccess

    private fun posted(id: Int) = shadowOf(manager).getNotification(id)

    /**
     * "android.text" is the key under which a notification keeps its body text.
     */
    private fun text(id: Int) = posted(id)?.extras?.getCharSequence("android.text")?.toString()

    private fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // Polls every 50 ms and fails with "timed out" once the 10 s limit has passed.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    @Test
    fun blockChecksPostForANewBlockAndTheTargetHeightOnly() = runBlocking {
        val service = startService()
        repository.updateSettings(
            NotificationSettings(
                blockNotificationsEnabled = true, newBlockNotificationEnabled = true,
                specificBlockNotificationEnabled = true, targetBlockHeight = 102
            )
        )
        service.checkBlocks()
        // The tip is still 100, so neither the first nor the second check may post.
        assertNull(posted(NotificationService.NEW_BLOCK_ID))
        service.checkBlocks()
        assertNull(posted(NotificationService.NEW_BLOCK_ID))

        writeData(tip = 101)
        service.checkBlocks()
        assertEquals("Block 101 has been mined", text(NotificationService.NEW_BLOCK_ID))
        // Tip 101 gives a new-block notice, but the target 102 is not reached yet.
        assertNull(posted(NotificationService.TARGET_HEIGHT_ID))

        // Clearing the shadow manager makes later checks see only new posts.
        manager.cancelAll()
        writeData(tip = 102)
        service.checkBlocks()
        assertNotNull(posted(NotificationService.NEW_BLOCK_ID))
        assertEquals("Block height 102 has been reached", text(NotificationService.TARGET_HEIGHT_ID))

        manager.cancelAll()
        // New-block notices are off and the target moves to 104, so tip 103 posts neither.
        repository.updateSettings(repository.settings.value.copy(newBlockNotificationEnabled = false, targetBlockHeight = 104))
        writeData(tip = 103)
        service.checkBlocks()
        assertNull(posted(NotificationService.NEW_BLOCK_ID))
        assertNull(posted(NotificationService.TARGET_HEIGHT_ID))
    }

    @Test
    fun mempoolAndFeeChecksPostOnlyOnTheChosenSideOfTheThreshold() = runBlocking {
        val service = startService()
        repository.updateSettings(NotificationSettings(mempoolSizeAboveThreshold = true, feeRateAboveThreshold = true))
        service.checkMempoolSize(2f)
        service.checkFeeRates(FeeRateType.THREE_BLOCKS, 15.0)
        // A mempool of 1.5 vMB is below 2, and the three-block rate of 1.0 is below 15, so nothing
        // posts on the "above" side.
        assertNull(posted(NotificationService.MEMPOOL_SIZE_ID))
        assertNull(posted(NotificationService.FEE_RATE_ID))

        service.checkMempoolSize(1f)
        service.checkFeeRates(FeeRateType.NEXT_BLOCK, 15.0)
        // 1.5 vMB is above 1, and the next-block rate of 20 is above 15.
        assertEquals("Mempool size is 1.50 vMB, above 1.0 vMB", text(NotificationService.MEMPOOL_SIZE_ID))
        assertEquals("Fee rate is 20.0 sat/vB, above 15.0 sat/vB", text(NotificationService.FEE_RATE_ID))

        manager.cancelAll()
        repository.updateSettings(NotificationSettings(mempoolSizeAboveThreshold = false, feeRateAboveThreshold = false))
        service.checkMempoolSize(1f)
        service.checkFeeRates(FeeRateType.NEXT_BLOCK, 15.0)
        // On the "below" side, the same values that posted before must now stay silent.
        assertNull(posted(NotificationService.MEMPOOL_SIZE_ID))
        assertNull(posted(NotificationService.FEE_RATE_ID))
        service.checkMempoolSize(2f)
        service.checkFeeRates(FeeRateType.THREE_BLOCKS, 15.0)
        assertEquals("Mempool size is 1.50 vMB, below 2.0 vMB", text(NotificationService.MEMPOOL_SIZE_ID))
        assertEquals("Fee rate is 1.0 sat/vB, below 15.0 sat/vB", text(NotificationService.FEE_RATE_ID))
    }

    @Test
    fun transactionCheckPostsOnceWhenABlockHoldsItAndSkipsAFailedRequest() = runBlocking {
        val service = startService()
        service.checkTransactionConfirmation("u1")
        // "u1" is unconfirmed in the mempool and "unknown" is not found, so neither posts.
        service.checkTransactionConfirmation("unknown")
        assertNull(posted(NotificationService.TX_CONFIRMED_ID))

        val api = service.mempoolApi
        // The swapped client points at port 1, where nothing is expected to listen. The failed
        // request must post nothing, and the real client is put back.
        service.mempoolApi = NetworkClient.createTestClient("http://127.0.0.1:1", false)
        service.checkTransactionConfirmation("c100")
        assertNull(posted(NotificationService.TX_CONFIRMED_ID))
        service.mempoolApi = api

        service.checkTransactionConfirmation("c100")
        assertEquals("Transaction c100 was confirmed in block 100", text(NotificationService.TX_CONFIRMED_ID))
        manager.cancelAll()
        service.checkTransactionConfirmation("c100")
        // A transaction already reported is not reported again.
        assertNull(posted(NotificationService.TX_CONFIRMED_ID))
    }

    @Test
    fun loopsRunTheEnabledChecksAtTheChosenFrequencyAndFollowSettingChanges() {
        // With seconds as the unit, a check frequency of 1 means a loop every second.
        repository.saveNotificationTimeUnit("seconds")
        val service = controller.create().get()
        assertTrue(NotificationService.isRunning)
        waitFor { service.isMonitoringReady() }
        repository.updateSettings(
            NotificationSettings(mempoolSizeNotificationsEnabled = true, mempoolCheckFrequency = 1, mempoolSizeThreshold = 1f, mempoolSizeAboveThreshold = true)
        )
        waitFor { posted(NotificationService.MEMPOOL_SIZE_ID) != null }
        // Only mempool checks are enabled, so no fee notice appears.
        assertNull(posted(NotificationService.FEE_RATE_ID))

        repository.updateSettings(
            NotificationSettings(feeRatesNotificationsEnabled = true, feeRatesCheckFrequency = 1, feeRateThreshold = 15.0, feeRateAboveThreshold = true)
        )
        // The new settings replace the old ones, so fee checks start and mempool checks are no
        // longer expected.
        waitFor { posted(NotificationService.FEE_RATE_ID) != null }
        manager.cancelAll()
        // A second post after cancelAll shows that the loop repeats.
        waitFor { posted(NotificationService.FEE_RATE_ID) != null }
        assertNull(posted(NotificationService.MEMPOOL_SIZE_ID))

        controller.destroy()
        assertFalse(NotificationService.isRunning)
        manager.cancelAll()
        // 2.2 s covers two one-second periods. Any loop still running after destroy would post
        // again.
        Thread.sleep(2200)
        assertNull(posted(NotificationService.FEE_RATE_ID))
    }

    @Test
    fun serviceRecordsWhetherItMayPostNotifications() {
        val service = startService()
        // The service records that it may post once it has started. After notifications are
        // disabled, checkChannel records false.
        waitFor { repository.settings.value.hasNotificationPermission }
        shadowOf(manager).setNotificationsEnabled(false)
        runBlocking { NotificationService.checkChannel(service, null) }
        assertFalse(repository.settings.value.hasNotificationPermission)
    }
}
