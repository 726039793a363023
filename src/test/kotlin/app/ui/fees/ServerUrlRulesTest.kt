/*
 * Checks the server URL rules. isMempoolSpaceUrl accepts only mempool.space, with or without https
 * and a trailing slash, after trimming spaces. UrlFieldHandler refuses to turn Tor on for a URL
 * without a scheme.
 */
package app.ui.fees

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.connection.ConnectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.testing.ComposeTree
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServerUrlRulesTest {
    /** Runs the UI dispatch that the state writes scheduled: dropped with the looper, it would stall later Compose tests. */
    @After
    fun drainMainLooper() = ComposeTree.idle()

    @Test
    fun mempoolSpaceSpellingsOnly() {
        listOf("mempool.space", " mempool.space/ ", "https://mempool.space", "https://mempool.space/")
            .forEach { assertEquals(it, true, isMempoolSpaceUrl(it)) }
        // Plain http, an added path, a longer host name and an empty string are all rejected.
        listOf("http://mempool.space", "https://mempool.space/api", "mempool.space.example", "")
            .forEach { assertEquals(it, false, isMempoolSpaceUrl(it)) }
    }

    @Test
    fun torSwitchRefusesAUrlWithoutScheme() {
        val url = mutableStateOf("mempool.example")
        val invalid = mutableStateOf(false)
        val tor = mutableStateOf<Boolean?>(null)
        val mode = mutableIntStateOf(0)
        val handler = UrlFieldHandler(ConnectionManager.getInstance(), RuntimeEnvironment.getApplication(), url, invalid, tor, mode, 1)
        // Passing true asks for Tor. The checks after it show the URL marked invalid, while tor,
        // mode, url and the ConnectionManager Tor setting are left unchanged.
        handler(true)
        assertTrue(invalid.value)
        assertNull(tor.value)
        assertEquals(0, mode.intValue)
        assertEquals("mempool.example", url.value)
        assertFalse(ConnectionManager.getInstance().isTorEnabled())
    }
}
