/*
 * Checks SettingsRepository's defaults, its list of saved servers, what a fresh instance reads
 * back, and the restart flag for a changed server. The first two tests build instances with the
 * constructor, so the second instance must read the stored values rather than share memory with
 * the first. The third uses getInstance together with NetworkClient.initialize, because the flag
 * compares the saved URL with the one the client was built with.
 */
package com.example.mempal.repository

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.example.mempal.api.NetworkClient
import com.example.mempal.model.FeeRateType
import com.example.mempal.model.NotificationSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun defaultsAndSavedServersListedOnce() {
        val repo = SettingsRepository(context)
        assertEquals("https://mempool.space", repo.getApiUrl())
        assertEquals(NotificationSettings(), repo.getSettings().value)
        assertEquals(emptySet<String>(), repo.getSavedServers())

        repo.saveApiUrl("http://a.example")
        repo.saveApiUrl("http://b.example")
        repo.saveApiUrl("http://a.example")
        repo.saveApiUrl("https://mempool.space")
        // A URL saved twice appears once, in first-saved order. The default URL becomes current
        // but is never listed.
        assertEquals(listOf("http://a.example", "http://b.example"), repo.getSavedServers().toList())
        assertEquals("https://mempool.space", repo.apiUrl)
    }

    @Test
    fun valuesSurviveANewInstance() {
        val repo = SettingsRepository(context)
        val settings = NotificationSettings(usePreciseFees = true, selectedFeeRateType = FeeRateType.SIX_BLOCKS, targetBlockHeight = 900000)
        repo.updateSettings(settings)
        repo.saveApiUrl("http://127.0.0.1:1234")
        repo.saveVisibleCards(linkedSetOf("Fee Rates", "Block Height"))
        repo.saveUpdateFrequency(7)
        repo.saveTimeUnit("seconds")

        val again = SettingsRepository(context)
        assertEquals(settings, again.settings.value)
        assertEquals("http://127.0.0.1:1234", again.getApiUrl())
        assertEquals(listOf("Fee Rates", "Block Height"), again.getVisibleCards().toList())
        assertEquals(7L, again.getUpdateFrequency())
        // The widget interval reads the same stored value as the update frequency.
        assertEquals(7L, again.getWidgetUpdateInterval())
        assertEquals("seconds", again.getNotificationTimeUnit())
    }

    @Test
    fun aChangedServerNeedsARestartUntilTheClientUsesIt() {
        val repo = SettingsRepository.getInstance(context)
        NetworkClient.initialize(context)
        assertFalse(repo.needsRestartForServer())
        repo.saveApiUrl("http://127.0.0.1:4321")
        // True while the saved URL differs from the client's. The next initialize picks it up and
        // clears the flag.
        assertTrue(repo.needsRestartForServer())
        NetworkClient.initialize(context)
        assertFalse(repo.needsRestartForServer())
    }
}
