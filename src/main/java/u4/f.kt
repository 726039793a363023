package u4

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

/** R8-merged static holder: the lazily built Icons.Filled.Refresh vector and VelocityTracker.addPointerInputChange. */
object f {
    @JvmField var b: ImageVector? = null

    @JvmStatic fun g(tracker: VelocityTracker, change: PointerInputChange) = tracker.addPointerInputChange(change)
}
