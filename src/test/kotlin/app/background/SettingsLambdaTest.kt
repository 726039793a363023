/*
 * Hosts BottomNavBar in a Robolectric activity between two texts, one echoing a header value and
 * one echoing the selected tab, then drives it by clicks and by direct state writes. After each
 * step checkTab compares the state, the echoed tab text and every label's Selected semantics, so a
 * step passes only when exactly the current item is selected.
 */
package app.background

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.home.BottomNavBar
import app.testing.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** SettingsLambda's bottom-bar branch in a NavigationBar, hosted as the main screen hosts it (app.home.BottomNavBar). */
@RunWith(RobolectricTestRunner::class)
class SettingsLambdaTest {
    private val labels = listOf("Dashboard", "Status", "Form", "Settings")

    /**
     * header is read during composition, so changing a state it reads recomposes the Column around
     * the bar.
     */
    private fun start(state: MutableIntState, header: () -> String = { "" }): ViewRootForTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                Text("header=${header()}")
                BottomNavBar(state)
                Text("tab=${state.intValue}")
            }
        }
        // Lets composition settle before the semantics tree is read.
        ComposeTree.idle()
        return ComposeTree.root(activity.window.decorView)
    }

    /** label -> Selected of each (merged, clickable) navigation item. */
    private fun selection(root: ViewRootForTest): Map<String, Boolean?> = ComposeTree.nodes(root)
        .filter { n -> labels.any { it in ComposeTree.texts(n) } }
        .associate { n -> ComposeTree.texts(n).first { it in labels } to n.config.getOrNull(SemanticsProperties.Selected) }

    private fun checkTab(root: ViewRootForTest, state: MutableIntState, tab: Int) {
        assertEquals(tab, state.intValue)
        val texts = ComposeTree.allTexts(root)
        assertTrue(texts.toString(), "tab=$tab" in texts)
        // Expects all four labels present with only the tab's one selected; a missing item or a
        // null Selected breaks the map equality.
        assertEquals(labels.mapIndexed { i, l -> l to (i == tab) }.toMap(), selection(root))
    }

    @Test
    fun fourTabsShowAndAClickSwitchesTheTab() {
        val state = mutableIntStateOf(0)
        val root = start(state)
        checkTab(root, state, 0)
        // Starting from 0, each click moves to a tab other than the current one, and the four
        // clicks cover every tab.
        for ((label, tab) in listOf("Form" to 2, "Dashboard" to 0, "Settings" to 3, "Status" to 1)) {
            ComposeTree.click(root, label); ComposeTree.idle()
            checkTab(root, state, tab)
        }
    }

    /** The branch recomposes on its own (it reads the tab state) and when its host does; its remember slots and
     *  groups must stay balanced, or the runtime throws and the items stop matching the state. */
    @Test
    fun recomposesAfterStateChanges() {
        val state = mutableIntStateOf(1)
        val header = mutableIntStateOf(0)
        val root = start(state) { "${header.intValue}" }
        checkTab(root, state, 1)
        // Writing 2 twice checks that an unchanged value keeps the selection; each header bump
        // then recomposes the host without changing the tab.
        for (tab in listOf(3, 2, 2, 0)) {
            state.intValue = tab; ComposeTree.idle()
            checkTab(root, state, tab)
            header.intValue++; ComposeTree.idle()
            checkTab(root, state, tab)
        }
        // A final click after the writes checks that the bar still changes the state.
        ComposeTree.click(root, "Settings"); ComposeTree.idle()
        checkTab(root, state, 3)
    }
}
