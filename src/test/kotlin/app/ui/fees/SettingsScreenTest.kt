/*
 * Exercises SettingsScreen and WidgetsSettingsContent in a real ComponentActivity against a local
 * mempool server. The server test types a URL, presses Save and waits while the connection check
 * answers on other threads. A failing URL must leave the API URL and server list unchanged. A
 * working one saves both and opens a restart dialog whose button starts MainActivity as a new,
 * cleared task. The widget test checks that the interval summary uses hours only for whole
 * multiples of 60 minutes.
 */
package app.ui.fees

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.connection.ApiRequester
import app.testing.ComposeTree
import com.example.mempal.repository.SettingsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.MempoolStubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val settings = SettingsRepository.getInstance(context)
    /**
     * Started when each test instance is constructed and stopped in tearDown.
     */
    private val server = MempoolStubServer(File("stubs/sample-data.json")).start()

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the Compose root of a fresh activity only after settling, so callers can query the
     * tree at once.
     */
    private fun start(content: @androidx.compose.runtime.Composable () -> Unit): ViewRootForTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        settle()
        return ComposeTree.root(activity.window.decorView)
    }

    /** Applies state changes and runs the frames that Choreographer posts ahead of the paused clock. */
    private fun settle() = repeat(5) {
        ComposeTree.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** Runs the main looper until [done] holds; the connection test answers from the stand-in on other threads. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // A 15 second wall-clock limit. Each round settles the looper, then sleeps 20 ms so other
        // threads can post their results.
        val until = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            settle()
            Thread.sleep(20)
        }
    }

    private fun type(root: ViewRootForTest, label: String, text: String) {
        // Takes the first node that accepts SetText and carries the label text, sets the value
        // through that semantics action, then settles.
        val field = ComposeTree.nodes(root).first { SemanticsActions.SetText in it.config && label in ComposeTree.texts(it) }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    @Test
    fun customServerIsTestedThenSavedListedAndRestarts() {
        val root = start { SettingsScreen(Modifier, ApiRequester(RuntimeEnvironment.getApplication())) }
        ComposeTree.click(root, "Custom server")
        settle()
        // With /none appended the check is expected to fail, and the assertions after it show that
        // nothing was saved.
        type(root, "Server URL", server.url + "/none")
        ComposeTree.click(root, "Save")
        waitFor("the refusal") { "Connection failed" in ComposeTree.allTexts(root) }
        assertEquals(SettingsRepository.DEFAULT_API_URL, settings.getApiUrl())
        assertEquals(emptySet<String>(), settings.getSavedServers())

        type(root, "Server URL", server.url)
        ComposeTree.click(root, "Save")
        waitFor("the restart dialog") { ShadowDialog.getLatestDialog() != null }
        // Both values are already stored by the time the restart dialog appears.
        assertEquals(server.url, settings.getApiUrl())
        assertEquals(setOf(server.url), settings.getSavedServers())

        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The dialog has its own window, so its Compose tree is read from that window's decor
        // view.
        val dialogRoot = ComposeTree.root(dialog.window!!.decorView)
        assertTrue("Restart required" in ComposeTree.allTexts(dialogRoot))
        ComposeTree.click(dialogRoot, "Restart")
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.example.mempal.MainActivity", restart.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The mask keeps only the two task flags, so any other flags on the intent do not affect
        // the check.
        assertEquals(flags, restart.flags and flags)
    }

    @Test
    fun widgetIntervalShowsWholeHoursInHours() {
        val interval = mutableLongStateOf(60L)
        val root = start { WidgetsSettingsContent(context, interval, settings) }
        fun summary() = ComposeTree.allTexts(root).single { it.startsWith("Widgets will auto-update") }
        assertEquals("Widgets will auto-update every 1 hour.", summary())
        // 120 reads as 2 hours, but 90 is not a whole number of hours and stays in minutes, as
        // does 0.
        mapOf(120L to "2 hours", 90L to "90 minutes", 30L to "30 minutes", 0L to "0 minutes").forEach { (minutes, text) ->
            interval.longValue = minutes
            settle()
            assertEquals("Widgets will auto-update every $text.", summary())
        }
    }
}
