/*
 * Maps a child's rect into the responder node's coordinates anew on each call. It returns null
 * when the node has no coordinates, the child is detached or bounds gives no rect.
 */
package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Lambda

/** BringIntoViewResponderNode.localRect: the child's bounds in the node's own coordinates, or null if detached. */
class LocalRectLambda(private val node: BringIntoViewResponderView, private val child: LayoutCoordinates, private val bounds: () -> Rect?) :
    Lambda<Rect?>(0), () -> Rect? {
    override fun invoke(): Rect? {
        val coordinates = node.layoutCoordinates ?: return null
        if (!child.isAttached) return null
        val rect = bounds() ?: return null
        // Shifts the rect by the child's top-left in the node's space, with false meaning no
        // clipping: rect (0,0,10,10) with the child at (5,20) gives (5,20,15,30).
        return rect.translate(coordinates.localBoundingBoxOf(child, false).topLeft)
    }
}
