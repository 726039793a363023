/*
 * Renders ComposeLambda kind 0 inside a remembered ComposableLambda and checks the texts and
 * content descriptions it produces. One test fills an ApiRequester from a local server that serves
 * MempoolApiTest.DATA and reads its hashrate figures. The other drives HashrateInfo through a
 * mutable state to check the loading text, unit scaling and recomposition. ComposeTree starts each
 * composition, settles it and reads back the semantics tree.
 */
package app.ui.fees

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.home.unsafeCast
import app.testing.ComposeTree
import com.example.mempal.api.HashrateInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Locale
import app.connection.ApiRequester
import com.example.mempal.api.MempoolApiTest
import com.example.mempal.api.NetworkClient
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import stubs.MempoolStubServer

@RunWith(RobolectricTestRunner::class)
class ComposeLambdaTest {
    /** ComposeLambda kind 0 (the hashrate card body) hosted as compiled code hosts it: a remembered ComposableLambda. */
    @Composable
    private fun HashrateCard(info: HashrateInfo?, viewModel: viewmodel.MainViewModel?) {
        // Keyed on both arguments, so a new HashrateInfo builds a new ComposeLambda instead of
        // keeping the values of the first one.
        val block = remember(info, viewModel) { ComposeLambda(0, info, viewModel) }
        // The ComposableLambda is cast to a plain composable function type so it can be called
        // directly here.
        unsafeCast<@Composable () -> Unit>(rememberComposableLambda(0x4852, true, block))()
    }

    /**
     * Reads unmerged nodes, so descriptions set on child nodes such as icons are listed on their
     * own instead of being folded into a parent.
     */
    private fun descriptions(root: ViewRootForTest) = ComposeTree.nodes(root, merged = false)
        .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** The view model loaded from the mempool API stand-in (difficulty 1e14, up 20 % with 2012 blocks to go). */
    @Test
    fun hashrateCardShowsTheViewModelsFigures() {
        // Fixes the locale so that grouping and decimal separators match the expected strings,
        // such as 2,012 and 858.99.
        Locale.setDefault(Locale.US)
        val context = RuntimeEnvironment.getApplication()
        val data = File.createTempFile("mempool", ".json").apply { writeText(MempoolApiTest.DATA) }
        val server = MempoolStubServer(data).start()
        try {
            // The URL is saved before the client is initialized and before the requester
            // refreshes, so requests go to the local server.
            SettingsRepository.getInstance(context).saveApiUrl(server.url)
            NetworkClient.initialize(context)
            val viewModel = ApiRequester(context)
            // runBlocking waits for the refresh, so hashrateInfo already holds the loaded values
            // when the card first composes.
            runBlocking { viewModel.refresh(false) }
            val root = ComposeTree.start { HashrateCard(viewModel.hashrateInfo.value, viewModel) }
            assertEquals(listOf("858.99 EH/s", "Difficulty: 100.00 T", "20.00%", "in 2,012 blocks"), ComposeTree.allTexts(root))
            assertEquals(listOf("Difficulty increasing"), descriptions(root))
        } finally {
            server.stop()
            data.delete()
        }
    }

    @Test
    fun hashrateCardRecomposesAfterStateChange() {
        val info = mutableStateOf<HashrateInfo?>(null)
        val root = ComposeTree.start { HashrateCard(info.value, null) }
        assertEquals(listOf("Loading..."), ComposeTree.allTexts(root))
        // 2.5e24 shows as 2500.00 ZH/s, so no larger unit follows ZH. Difficulty 999 gets no
        // suffix, which leaves a trailing space after the number.
        info.value = HashrateInfo(2.5e24, 999.0); ComposeTree.idle()
        assertEquals(listOf("2500.00 ZH/s", "Difficulty: 999.00 "), ComposeTree.allTexts(root))
        info.value = HashrateInfo(7.0e17, 1.2e14); ComposeTree.idle()
        assertEquals(listOf("700.00 PH/s", "Difficulty: 120.00 T"), ComposeTree.allTexts(root))
        info.value = null; ComposeTree.idle()
        assertEquals(listOf("Loading..."), ComposeTree.allTexts(root))
        assertTrue(descriptions(root).isEmpty())
    }
}
