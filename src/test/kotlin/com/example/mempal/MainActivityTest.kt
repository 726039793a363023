/*
 * Drives the app through AppRun against a stub mempool server and checks what its screens show.
 * The server answers from a temporary JSON file that each test refills from
 * stubs/mempool-sample.json, so a test can edit that file, as addBlock does, and expect the next
 * answer to follow it. Expected figures are computed from the same file or fetched from the stub
 * rather than written as fixed values. The tests cover the dashboard, its loading and failure
 * states, the bottom-bar tabs, how the widget interval is scheduled, and the order and visibility
 * of cards in settings.
 */
package com.example.mempal

import app.connection.ConnectionManager
import androidx.work.WorkManager
import app.testing.AppRun
import com.example.mempal.repository.SettingsRepository
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import java.util.Locale
import kotlin.math.ceil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MempoolStubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own temporary
     * file, and stopServer deletes it.
     */
    private val data = File.createTempFile("mempool", ".json")
    private lateinit var server: MempoolStubServer

    @Before
    fun startServer() {
        // createTempFile has already made the file, so copyTo needs overwrite = true; without it,
        // copyTo throws because the target exists.
        File("stubs/mempool-sample.json").copyTo(data, overwrite = true)
        server = MempoolStubServer(data).start()
    }

    @After
    fun stopServer() {
        server.stop()
        data.delete()
    }

    /**
     * Matching is by substring, so a height such as "858,820" is found inside a longer label. A
     * failure message lists every text on screen.
     */
    private fun AppRun.assertShows(text: String) = assertTrue("'$text' not in ${texts()}", texts().any { text in it })

    /** Settles until [text] shows: network answers and Tor's start arrive in real time. */
    private fun AppRun.awaitShows(text: String) {
        // Returns as soon as the text appears. Otherwise it settles up to 15 times and then fails
        // through assertShows, which prints what was shown instead.
        repeat(15) { if (texts().any { text in it }) return else settle() }
        assertShows(text)
    }

    /**
     * Reads one named field from the stub's recommended-fees answer, so the expected value carries
     * whatever rounding the server applies.
     */
    private fun fee(name: String): Double =
        JsonParser.parseString(URL(server.url + "/api/v1/fees/recommended").readText()).asJsonObject[name].asDouble

    private fun json() = JsonParser.parseString(data.readText()).asJsonObject

    /**
     * Takes the greatest height, so the order of the blocks array does not matter.
     */
    private fun tipHeight(): Int = json()["blocks"].asJsonArray.maxOf { it.asJsonObject["height"].asInt }

    /** Adds a block on top of the tip and returns its height. */
    private fun addBlock(): Int {
        val json = json()
        // The new height is the tip plus one. For a tip of 858820 it appends height 858821 with
        // hash "00ab858821" and no txids.
        val height = tipHeight() + 1
        json["blocks"].asJsonArray.add(JsonParser.parseString("""{"height": $height, "hash": "00ab$height", "timestamp": 1765810000, "txids": []}"""))
        data.writeText(json.toString())
        return height
    }

    /**
     * Uses US digit grouping, so 858820 becomes "858,820", the form the dashboard is expected to
     * show.
     */
    private fun height(h: Int) = String.format(Locale.US, "%,d", h)

    @Test
    fun dashboardShowsTheServersFiguresAndReloadsOnPull() {
        val app = AppRun.launch(server.url)
        app.assertShows(height(tipHeight()))
        // Total vsize divided by 1e6. For example, 3,250,000 vB gives "3.25 vMB" and ceil(3.25 /
        // 1.5) = 3, so the next line expects "3 blocks".
        val vMB = json()["mempool"].asJsonArray.sumOf { it.asJsonObject["vsize"].asLong } / 1_000_000.0
        app.assertShows(String.format(Locale.US, "%.2f vMB", vMB))
        app.assertShows("${ceil(vMB / 1.5).toInt()} blocks")
        // toLong truncates the fastest fee, so 10.5 is expected as "10".
        app.assertShows(String.format(Locale.US, "%d", fee("fastestFee").toLong()))
        // Only the unit suffix of the hashrate is checked, not its value.
        assertTrue(app.texts().toString(), app.texts().any { it.endsWith("H/s") })

        val pulled = addBlock()
        // The pull must fetch again: the new height exists only in the file written by addBlock.
        app.pull()
        app.assertShows(height(pulled))
    }

    @Test
    fun dashboardShowsTheLoadingCardUntilTheServerFailsThenItsMessage() {
        // The socket is bound but never accepts. The request reaches the backlog and gets no
        // answer, so the app stays on its loading card until close() drops the connection.
        val silent = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val app = AppRun.launch("http://127.0.0.1:${silent.localPort}")
        app.assertShows("Loading data...")
        silent.close()
        app.awaitShows("Connection failed. Check server settings.")
        // After the failure the loading card must be gone, not shown next to the error.
        assertFalse(app.texts().toString(), app.texts().any { "Loading data" in it })
    }

    @Test
    fun eachTabOpensFromTheBottomBarAndDoesItsJob() {
        val app = AppRun.launch(server.url)
        app.tap("Status")
        app.assertShows("Tor Disconnected")
        ConnectionManager.getInstance().startTor(app.activity)
        // try/finally stops Tor even when the wait fails, so it is not left running into later
        // tests.
        try {
            app.awaitShows("Tor Connected")
        } finally {
            ConnectionManager.getInstance().stopTor(app.activity)
        }

        app.tap("Form")
        app.type("Transaction Size (vB)", "250")
        // The fee is 250 vB times the half-hour rate, rounded up and grouped. For example, a rate
        // of 10.25 gives 2562.5, which becomes "2,563".
        app.assertShows(String.format(Locale.US, "%,d", ceil(250 * fee("halfHourFee")).toLong()))

        app.tap("Settings")
        app.assertShows("API Server")
        app.tap("Dashboard")
        app.assertShows(height(tipHeight()))
    }

    @Test
    fun aServerLostAfterALoadReadsAsAReconnection() {
        AppRun.launch(server.url).assertShows(height(tipHeight()))
        // The second launch follows a successful load and uses an onion address. The expected
        // state is waiting for Tor rather than the connection-failed message.
        AppRun.launch("http://mempoolstub.onion").awaitShows("Waiting for Tor connection...")
    }

    @Test
    fun updateFrequencyIsTheWidgetIntervalShownAndScheduledAlike() {
        val app = AppRun.launch(server.url)
        app.tap("Settings")
        app.type("Minutes", "30")
        app.assertShows("Widgets will auto-update every 30 minutes.")
        // single() fails unless exactly one work item exists under that unique name. 30 minutes is
        // 1,800,000 ms.
        val work = WorkManager.getInstance(app.activity).getWorkInfosForUniqueWork("widget_updates").get().single()
        assertEquals(30 * 60_000L, work.periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun reorderedVisibleCardsAreSavedAndTheDashboardFollows() {
        val app = AppRun.launch(server.url)
        val cards = SettingsRepository.getInstance(app.activity).getVisibleCards().toList()
        app.tap("Settings")
        app.drag(cards[0], cards[2])
        // A card that the first drag moved: its drag starts from its new place
        app.drag(cards[1], cards[3])
        app.tap("Save")
        val saved = SettingsRepository.getInstance(app.activity).getVisibleCards().toList()
        // Starting from [A, B, C, D], moving A to C's place gives [B, C, A, D]. Moving B to D's
        // place then gives [C, A, D, B].
        assertEquals(listOf(cards[2], cards[0], cards[3], cards[1]), saved)
        app.tap("Restart")
        app.tap("Dashboard")
        // After the restart, the dashboard must list the saved cards in the saved order.
        assertEquals(saved, app.texts().filter { it in saved })
    }

    @Test
    fun aHiddenCardStaysListedAndComesBackInItsPlace() {
        val app = AppRun.launch(server.url)
        val settings = SettingsRepository.getInstance(app.activity)
        val cards = settings.getVisibleCards().toList()
        app.tap("Settings")
        // Tapping a card's name in settings toggles whether it is visible.
        app.tap(cards[1])
        app.tap("Save")
        // List minus element: [A, B, C, D] becomes [A, C, D].
        assertEquals(cards - cards[1], settings.getVisibleCards().toList())

        // Settings opened anew list the hidden card after the shown ones
        app.tap("Dashboard")
        app.tap("Settings")
        app.tap(cards[0])
        // A is tapped twice, hiding it and showing it again, and it stays first. B, listed after
        // the shown cards, comes back last: [A, C, D, B].
        app.tap(cards[0])
        app.tap(cards[1])
        app.tap("Save")
        assertEquals(cards - cards[1] + cards[1], settings.getVisibleCards().toList())
    }
}
