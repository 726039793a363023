/*
 * Checks, under Robolectric, that the action button built by StateUtils.actionButton around
 * DismissDialogsAction shows a single Save label. A click writes false to both states it was
 * given, which also removes the button from the tree.
 */
package app.ui.fees

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import app.testing.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardSurfaceContentTest {
    /** The full-width accent Save button (CardSurfaceContent through StateUtils.actionButton) is enabled and runs its action. */
    @Test
    fun saveButtonRunsItsAction() {
        // Both flags are cast to MutableState<Any?>, the form they are handed to
        // DismissDialogsAction in below, while still holding Boolean values.
        @Suppress("UNCHECKED_CAST")
        val shown = mutableStateOf(true) as MutableState<Any?>
        @Suppress("UNCHECKED_CAST")
        val asked = mutableStateOf(true) as MutableState<Any?>
        // The button is composed only while shown holds true, so the empty tree asserted at the
        // end confirms that the click wrote false into shown.
        val root = ComposeTree.start { if (shown.value == true) StateUtils.actionButton(DismissDialogsAction(shown, asked, 5), currentComposer, 0) }
        assertEquals(listOf("Save"), ComposeTree.allTexts(root))
        ComposeTree.click(root, "Save"); ComposeTree.idle()
        assertEquals(listOf(false, false), listOf(shown.value, asked.value))
        assertEquals(emptyList<String>(), ComposeTree.allTexts(root))
    }
}
