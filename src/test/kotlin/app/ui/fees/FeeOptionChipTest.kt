package app.ui.fees

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.testing.ComposeTree
import com.example.mempal.api.FeeRates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeeOptionChipTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(value: Any?): T = value as T

    @Test
    fun chipsRecomposeOnPrecisionAndSkipOtherwise() {
        val rates = FeeRates(12.345, 8.0, 5.5, 2.0, 1.0)
        val precise = mutableStateOf(false)
        val tick = mutableIntStateOf(0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                Text("tick=${tick.intValue}")
                for (option in 0..2) {
                    // As compiled code hosts a menu item's text: the merged lambda behind rememberComposableLambda.
                    val chip = remember(precise.value) { FeeOptionChip(rates, "Next Block", precise.value, option) }
                    val text: @Composable () -> Unit = erased(rememberComposableLambda(0x4645 + option, true, chip))
                    DropdownMenuItem(text = text, onClick = {})
                }
            }
        }
        ComposeTree.idle()
        val root = ComposeTree.root(activity.window.decorView)
        fun chipTexts() = ComposeTree.allTexts(root).filter { "sat/vB" in it }

        assertEquals(listOf("Next Block (12 sat/vB)", "3 Blocks (8 sat/vB)", "6 Blocks (6 sat/vB)"), chipTexts())
        tick.intValue = 1
        ComposeTree.idle()
        assertTrue("tick=1" in ComposeTree.allTexts(root))
        assertEquals(listOf("Next Block (12 sat/vB)", "3 Blocks (8 sat/vB)", "6 Blocks (6 sat/vB)"), chipTexts())
        precise.value = true
        ComposeTree.idle()
        assertEquals(listOf("Next Block (12.35 sat/vB)", "3 Blocks (8.00 sat/vB)", "6 Blocks (5.50 sat/vB)"), chipTexts())
    }
}
