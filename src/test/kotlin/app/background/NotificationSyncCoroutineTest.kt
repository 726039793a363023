package app.background

import androidx.compose.runtime.mutableStateOf
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** NotificationSyncCoroutine's service branch: the running service stops once no notification type is active. */
@RunWith(RobolectricTestRunner::class)
class NotificationSyncCoroutineTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun sync(settings: NotificationSettings): SettingsRepository {
        val repository = SettingsRepository(app)
        repository.updateSettings(settings)
        runBlocking { NotificationSyncCoroutine(app, repository, mutableStateOf(settings), 2).run() }
        return repository
    }

    @Test
    fun stopsTheServiceOnlyWhenNothingIsActive() {
        val idle = sync(NotificationSettings(isServiceEnabled = true, blockNotificationsEnabled = true, transactionId = ""))
        assertEquals(NotificationService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        assertFalse(idle.getSettings().value.isServiceEnabled)

        val active = listOf(
            NotificationSettings(isServiceEnabled = true, blockNotificationsEnabled = true, newBlockNotificationEnabled = true),
            NotificationSettings(isServiceEnabled = true, mempoolSizeNotificationsEnabled = true),
            NotificationSettings(isServiceEnabled = true, feeRatesNotificationsEnabled = true),
            NotificationSettings(isServiceEnabled = true, txConfirmationEnabled = true, transactionId = "ab12"),
        )
        for (settings in active) {
            val repository = sync(settings)
            assertNull(settings.toString(), shadowOf(app).nextStoppedService)
            assertTrue(repository.getSettings().value.isServiceEnabled)
        }
    }
}
