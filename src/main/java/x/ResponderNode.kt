package x

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * A bring-into-view responder node (x.f; foundation's BringIntoViewResponderNode is internal): its layout
 * coordinates and the scrolling container ([r]) that answers requests.
 */
interface ResponderNode {
    val layoutCoordinates: LayoutCoordinates?
    val r: Responder

    /** ContentInViewNode: fits a rect in the viewport [y], queues requests in [u_3], animates to show them. */
    interface Responder {
        val y: Long
        val u_3: RequestQueue
        val z: Boolean
        fun E0(rect: Rect, viewportSize: Long): Boolean
        fun F0()
    }
}
