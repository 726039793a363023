package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.gestures.BringIntoViewRequestQueue

/** BringIntoViewResponderNode: its layout coordinates and the scrolling container ([responder]) that answers requests. */
interface BringIntoViewResponderView {
    val layoutCoordinates: LayoutCoordinates?
    val responder: Responder

    /** ContentInViewNode: fits a rect in the viewport [viewportSize], queues requests in [bringIntoViewRequests], animates to show them. */
    interface Responder {
        val viewportSize: Long
        val bringIntoViewRequests: BringIntoViewRequestQueue
        val isAnimationRunning: Boolean
        fun isMaxVisible(rect: Rect, viewportSize: Long): Boolean
        fun launchAnimation()
    }
}
