package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.gestures.BringIntoViewRequestQueue

/** BringIntoViewResponderNode: its layout coordinates and the scrolling container ([r]) that answers requests. */
interface BringIntoViewResponderView {
    val layoutCoordinates: LayoutCoordinates?
    val r: Responder

    /** ContentInViewNode: fits a rect in the viewport [y], queues requests in [u_3], animates to show them. */
    interface Responder {
        val y: Long
        val u_3: BringIntoViewRequestQueue
        val z: Boolean
        fun E0(rect: Rect, viewportSize: Long): Boolean
        fun F0()
    }
}
