package app.drag

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ScrollableState
import java.util.concurrent.CancellationException

/** Foundation's bring-into-view node (ContentInViewNode, internal there): the state its scroll animation reads and sets. */
interface ContentInViewNode {
    /** The pending bring-into-view requests: resumed when the animation ends, cancelled with it. */
    val signal: Signal
    /** Whether the bring-into-view animation runs. */
    var inProgress: Boolean
    /** Whether the focused child is still followed. */
    var pending: Boolean
    /** The scrollable the animation scrolls. */
    val mutex: ScrollableState
    /** Whether scrolling runs against the layout direction. */
    val reverse: Boolean

    /** The distance still to scroll to bring the requested bounds into view, as [spec] places them. */
    fun delta(spec: BringIntoViewSpec): Float

    /** After a frame: resumes the requests now in view and stops following a focused child that shows. */
    fun settle()

    interface Signal {
        fun complete()
        fun finish(cause: CancellationException?)
    }
}
