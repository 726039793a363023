package app.ui.fees

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import app.testing.ComposeTree
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReorderMoveActionTest {
    /** Runs the UI dispatch that the state writes scheduled: dropped with the looper, it would stall later Compose tests. */
    @After
    fun drainMainLooper() = ComposeTree.idle()

    /** Drops item [from] after a drag of [offset] px on 60 px slots; returns the order and how often onReordered ran. */
    private fun drop(from: Int?, offset: Float): Pair<List<String>, Int> {
        val items = mutableStateListOf("a", "b", "c", "d")
        var reordered = 0
        val dragged = mutableStateOf(from)
        val dragOffset = mutableFloatStateOf(offset)
        ReorderMoveAction(60f, items, { reordered++ }, dragged, dragOffset)()
        assertNull(dragged.value)
        assertEquals(0f, dragOffset.floatValue)
        return items.toList() to reordered
    }

    @Test
    fun dropRoundsToWholeSlotsAndClampsToTheList() {
        assertEquals(listOf("a", "c", "d", "b") to 1, drop(1, 95f))   // 1.58 slots -> 2 down
        assertEquals(listOf("b", "a", "c", "d") to 1, drop(1, -31f))  // -0.52 -> 1 up
        assertEquals(listOf("a", "b", "c", "d") to 0, drop(1, 29f))   // under half a slot: stays
        assertEquals(listOf("b", "c", "d", "a") to 1, drop(0, 1000f)) // past the end: last
        assertEquals(listOf("d", "a", "b", "c") to 1, drop(3, -1000f))
        assertEquals(listOf("a", "b", "c", "d") to 0, drop(null, 120f)) // nothing dragged
    }
}
