/*
 * Renders ScreenSectionContent variants nested as in ThemedCard: variant 2 wraps variant 1, which
 * wraps a plain Text lambda. One test measures where the text lands to confirm the combined
 * padding. The other changes the label, then removes and re-adds the whole card to check
 * recomposition and the restored layout.
 */
package app.ui.fees

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewRootForTest
import app.home.unsafeCast
import app.testing.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenSectionContentTest {
    /** The app's theme (variant 2) around a card section (variant 1, which nests the padded box of variant 0). */
    @Composable
    private fun ThemedCard(label: () -> String) {
        // label() is read inside the lambda, so the text recomposes whenever a state read by label
        // changes.
        val text: @Composable () -> Unit = { Text(label()) }
        // remember with no keys builds each ScreenSectionContent once per composition, so later
        // label changes flow through the same objects.
        val card = rememberComposableLambda(1, true, remember { ScreenSectionContent(text as ComposableLambda, 1, 0.toByte()) })
        val themed = rememberComposableLambda(2, true, remember { ScreenSectionContent(card, 2, 0.toByte()) })
        unsafeCast<@Composable () -> Unit>(themed)()
    }

    @Test
    fun cardSectionShowsItsContentInsideSurfaceAndPaddedBox() {
        val root = ComposeTree.start { ThemedCard { "12 sat/vB" } }
        // single fails unless exactly one unmerged node carries the text.
        val node = ComposeTree.nodes(root, merged = false).single { "12 sat/vB" in ComposeTree.texts(it) }
        // 8 dp surface padding + 12 dp box padding (density 1 under Robolectric's default mdpi)
        assertEquals(20f, node.boundsInRoot.left, 0.01f)
        assertEquals(20f, node.boundsInRoot.top, 0.01f)
    }

    @Test
    fun cardSectionRecomposesAfterStateChange() {
        val label = mutableStateOf("Loading...")
        val shown = mutableStateOf(true)
        val root = ComposeTree.start { if (shown.value) ThemedCard { label.value } }
        assertEquals(listOf("Loading..."), ComposeTree.allTexts(root))
        label.value = "42 sat/vB"; ComposeTree.idle()
        assertEquals(listOf("42 sat/vB"), ComposeTree.allTexts(root))
        shown.value = false; ComposeTree.idle()
        assertTrue(ComposeTree.allTexts(root).isEmpty())
        // Both states change before one idle, so the card re-enters with the new label and must
        // sit at the same offset as in the first test.
        shown.value = true; label.value = "7 sat/vB"; ComposeTree.idle()
        val node = ComposeTree.nodes(root, merged = false).single { "7 sat/vB" in ComposeTree.texts(it) }
        assertEquals(20f, node.boundsInRoot.left, 0.01f)
    }
}
