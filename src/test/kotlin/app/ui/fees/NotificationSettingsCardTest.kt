package app.ui.fees

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.connection2.ApiRequester
import app.testing.ComposeTree
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.service.NotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsCardTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings = SettingsRepository.getInstance(app)
    private val stored get() = settings.getSettings().value

    private fun idle() = repeat(3) { ComposeTree.idle() }

    /** Clicks the first switch after the text [label]. */
    private fun toggle(root: ViewRootForTest, label: String) {
        val nodes = ComposeTree.nodes(root)
        val at = nodes.indexOfFirst { label in ComposeTree.texts(it) }
        check(at >= 0) { "no '$label' in ${ComposeTree.allTexts(root)}" }
        val switch = nodes.drop(at).first { SemanticsProperties.ToggleableState in it.config }
        switch.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun type(root: ViewRootForTest, label: String, text: String) {
        val field = ComposeTree.nodes(root).first { SemanticsActions.SetText in it.config && label in ComposeTree.texts(it) }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    @Test
    fun blocksCardStoresWhatTheServiceChecksAndStartsAndStopsIt() {
        settings.updateSettings(NotificationSettings())
        settings.saveNotificationTimeUnit("minutes")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SettingsScreen(Modifier, ApiRequester(app)) }
        idle()
        val root = ComposeTree.root(activity.window.decorView)
        val shadow = shadowOf(app)

        toggle(root, "Blocks")
        assertTrue(stored.blockNotificationsEnabled)
        assertFalse("no kind on yet", stored.isServiceEnabled)
        assertNull(shadow.nextStartedService)

        toggle(root, "New Block Alert")
        type(root, "Check Interval (minutes)", "3")
        assertTrue(stored.newBlockNotificationEnabled && stored.isServiceEnabled)
        assertEquals(3, stored.newBlockCheckFrequency)
        assertEquals(NotificationService::class.java.name, shadow.nextStartedService.component!!.className)

        toggle(root, "Block Height Alert")
        type(root, "Target Block Height", "900000")
        assertTrue(stored.specificBlockNotificationEnabled)
        assertEquals(900000, stored.targetBlockHeight)

        while (shadow.nextStoppedService != null) continue
        toggle(root, "Blocks")
        assertFalse("every kind off", stored.isServiceEnabled)
        assertEquals(NotificationService::class.java.name, shadow.nextStoppedService.component!!.className)
    }
}
