/*
 * Drives the settings screen of a launched app through AppRun, card by notification kind. Each
 * step checks what SettingsRepository stores and whether NotificationService was started or
 * stopped. Turning a kind on with its required inputs enables the service, and turning the last
 * active kind off stops it. Service intents come from Robolectric's queues, which the helpers
 * drain, so each check sees only intents since the previous one.
 */
package app.ui.fees

import android.content.Intent
import app.testing.AppRun
import com.example.mempal.model.FeeRateType
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.service.NotificationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.MempoolStubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsCardTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings = SettingsRepository.getInstance(app)
    private val stored get() = settings.getSettings().value
    /**
     * The server starts when the test instance is constructed, and stopServer shuts it down after
     * each test.
     */
    private val server = MempoolStubServer(File("stubs/mempool-sample.json")).start()

    @After
    fun stopServer() = server.stop()

    /** Whether [next] held a NotificationService intent since the last call (it is drained). */
    private fun service(next: () -> Intent?) =
        generateSequence(next).toList().any { it.component!!.className == NotificationService::class.java.name }

    private fun started() = service { shadowOf(app).nextStartedService }

    private fun stopped() = service { shadowOf(app).nextStoppedService }

    @Test
    fun eachKindsCardStoresWhatTheServiceChecksAndStartsAndStopsIt() {
        // Resets to default settings and the minutes unit, so the interval fields are labelled
        // Check Interval (minutes).
        settings.updateSettings(NotificationSettings())
        settings.saveNotificationTimeUnit("minutes")
        val run = AppRun.launch(server.url)
        run.tap("Settings")

        run.tap("Blocks")
        assertFalse("no block kind on yet", stored.isServiceEnabled || started())
        run.tap("New Block Alert")
        run.type("Check Interval (minutes)", "3")
        run.type("Check Interval (minutes)", "")
        assertTrue(stored.newBlockNotificationEnabled && stored.isServiceEnabled && started())
        assertEquals("an emptied field stores nothing", 3, stored.newBlockCheckFrequency)
        run.tap("Blocks")
        assertTrue(!stored.isServiceEnabled && stopped())

        run.tap("Mempool Size")
        run.type("Threshold (vMB)", "2.5")
        run.tap("Mempool size above threshold")
        run.type("Check Interval (minutes)", "4")
        // The non-numeric x is not stored, so the frequency stays at 4.
        run.type("Check Interval (minutes)", "x")
        assertTrue(stored.mempoolSizeNotificationsEnabled && stored.mempoolSizeAboveThreshold && stored.isServiceEnabled && started())
        assertEquals(2.5f, stored.mempoolSizeThreshold)
        assertEquals(4, stored.mempoolCheckFrequency)
        run.tap("Mempool Size")

        run.tap("Fee Rates")
        run.tap("Fee Rate Type")
        run.tap("6 Blocks")
        run.type("Threshold (sat/vB)", "7.5")
        // Tapping below after above leaves above false, so the two threshold directions exclude
        // each other.
        run.tap("Fee rate above threshold")
        run.tap("Fee rate below threshold")
        assertEquals(FeeRateType.SIX_BLOCKS, stored.selectedFeeRateType)
        assertEquals(7.5, stored.feeRateThreshold, 0.0)
        assertTrue(stored.feeRatesNotificationsEnabled && !stored.feeRateAboveThreshold && stored.isServiceEnabled)
        run.tap("Fee Rates")
        assertTrue(!stored.isServiceEnabled && stopped())
        // This keeps the fee card's starts from being counted by the transaction card's checks
        // below.
        started() // drains the fee card's starts

        run.tap("Transaction Confirmation")
        // Without a transaction ID the kind counts as off, so the service is neither enabled nor
        // started.
        assertFalse("no transaction id yet", stored.isServiceEnabled || started())
        run.type("Transaction ID", "c100")
        run.type("Check Interval (minutes)", "2")
        assertTrue(stored.txConfirmationEnabled && stored.isServiceEnabled && started())
        assertEquals("c100" to 2, stored.transactionId to stored.txConfirmationFrequency)
        run.tap("Transaction Confirmation")
        assertTrue("every kind off", !stored.isServiceEnabled && stopped())
    }
}
