/*
 * Renders StatusContentLambda kinds 0, 1 and 3 in one Column and checks the Tor chip text and the
 * content descriptions as the states change. Kind 0 is given the float spin state, while kinds 1
 * and 3 share the Tor state. Together they show a single text plus the Refresh fee rates and Tor
 * Status descriptions.
 */
package app.ui.fees

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.connection.ConnectionState
import app.home.unsafeCast
import app.testing.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusContentLambdaTest {
    /** Hosts one kind as compiled code does: a remembered ComposableLambda around the merged lambda class. */
    @Composable
    private fun Status(state: MutableState<*>, kind: Int) {
        // Keyed on the state object, so a new value in the same state reuses the block, which
        // reads the value itself.
        val block = remember(state) { StatusContentLambda(state, kind) }
        // Offsetting the key by kind gives each hosted lambda a distinct key.
        unsafeCast<@Composable () -> Unit>(rememberComposableLambda(0x5354 + kind, true, block))()
    }

    private fun descriptions(root: ViewRootForTest): List<String> = ComposeTree.nodes(root, merged = false)
        .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    @Test
    fun torChipFollowsTheConnectionState() {
        val tor = mutableStateOf(ConnectionState.CONNECTING)
        val spin = mutableFloatStateOf(0f)
        val root = ComposeTree.start {
            Column {
                Status(spin, 0)
                Status(tor, 1)
                Status(tor, 3)
            }
        }
        assertEquals(listOf("Tor Connecting..."), ComposeTree.allTexts(root))
        assertTrue(descriptions(root).toString(), descriptions(root).containsAll(listOf("Refresh fee rates", "Tor Status")))
        tor.value = ConnectionState.CONNECTED; ComposeTree.idle()
        assertEquals(listOf("Tor Connected"), ComposeTree.allTexts(root))
        // ERROR reads as Tor Disconnected. Changing spin in the same step checks that both
        // descriptions remain after the spin value moves.
        spin.floatValue = 90f; tor.value = ConnectionState.ERROR; ComposeTree.idle()
        assertEquals(listOf("Tor Disconnected"), ComposeTree.allTexts(root))
        assertTrue(descriptions(root).containsAll(listOf("Refresh fee rates", "Tor Status")))
    }
}
