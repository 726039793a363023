/*
 * Composes layouts in a Robolectric activity and checks which scroll container
 * ScrollCaptureController offers. targetsFor runs startScrollCapture over the root view and its
 * semantics tree, collects the targets passed to the callback, and expects the controller to stay
 * inactive afterwards. Among sibling vertical scrollers the taller one wins, a nested scroller
 * wins over its parent, horizontal scrollers are ignored and a layout with no scroller yields
 * none. The file also checks EmptyScrollProperties as a coroutine context element and
 * LineOffsetCache's accumulation.
 */
package app.scroll

import android.graphics.Point
import android.view.ScrollCaptureTarget
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.semantics.SemanticsTree
import app.testing.ComposeTree
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScrollCaptureControllerTest {
    private fun targetsFor(content: @Composable () -> Unit): List<ScrollCaptureTarget> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        ComposeTree.idle()
        val root = ComposeTree.root(activity.window.decorView)
        val targets = mutableListOf<ScrollCaptureTarget>()
        val controller = ScrollCaptureController()
        controller.startScrollCapture(root.view, SemanticsTree(root.semanticsOwner), EmptyScrollProperties.EMPTY) { targets += it }
        assertEquals(false, controller.scrollCaptureActive.value)
        return targets
    }

    @Composable
    private fun Scroller(height: Int, content: @Composable () -> Unit = { Box(Modifier.width(50.dp).height(500.dp)) }) =
        Column(Modifier.height(height.dp).verticalScroll(rememberScrollState())) { content() }

    @Test
    fun offersTheDeepestThenTallestVerticalScroller() {
        val siblings = targetsFor {
            Column {
                Scroller(40)
                Scroller(60)
                Row(Modifier.width(50.dp).horizontalScroll(rememberScrollState())) { Box(Modifier.width(900.dp).height(90.dp)) }
            }
        }
        // Only the 60-tall scroller is offered. It sits below the 40-tall one, hence the y offset
        // of 40, and the horizontal Row adds no target.
        assertEquals(1, siblings.size)
        assertEquals(60, siblings[0].scrollBounds!!.height())
        assertEquals(Point(0, 40), siblings[0].positionInWindow)

        val nested = targetsFor {
            Scroller(100) {
                Box(Modifier.height(10.dp))
                Scroller(30)
                Box(Modifier.height(500.dp))
            }
        }
        // The inner 30-tall scroller sits under a 10-tall box inside the 100-tall one and is
        // offered even though its parent is taller.
        assertEquals(30, nested[0].scrollBounds!!.height())
        assertEquals(10, nested[0].positionInWindow.y)

        assertTrue(targetsFor { Box(Modifier.height(50.dp)) }.isEmpty())
    }

    @Test
    fun emptyScrollPropertiesTurnsAnimationsOffInAContext() {
        val context = EmptyScrollProperties.EMPTY + CoroutineName("capture")
        // EMPTY acts as a MotionDurationScale with factor 0. Adding a CoroutineName keeps both
        // elements, and removing EMPTY's own key leaves an empty context.
        assertEquals(0f, context[MotionDurationScale]!!.scaleFactor)
        assertEquals("capture", context[CoroutineName]!!.name)
        assertEquals(EmptyCoroutineContext, EmptyScrollProperties.EMPTY.minusKey(MotionDurationScale))
        // Folding what remains once the name is removed yields EMPTY alone, so it is a single
        // context element.
        assertEquals(listOf<Any>(EmptyScrollProperties.EMPTY), context.minusKey(CoroutineName).fold(listOf<Any>()) { acc, e -> acc + e })
    }

    @Test
    fun accumulatesWhatTheScrollActionConsumes() {
        // The lambda passes on half of each delta: 8 gives 4 and -2 gives -1, so the total is 3.
        val cache = LineOffsetCache(100) { delta -> delta / 2 }
        runBlocking {
            cache.accumulate(8f)
            cache.accumulate(-2f)
        }
        assertEquals(3f, cache.total)
    }
}
