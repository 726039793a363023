package app.scroll

import android.os.CancellationSignal
import android.view.ScrollCaptureCallback
import android.view.ScrollCaptureSession
import app.graphics.RectHelper
import app.semantics.SemanticsEntry
import app.unit.CaptureRect
import java.util.function.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Compose's scroll-capture callback for one candidate node; the controller's
 * scrollCaptureActive state is true while a session runs.
 */
class ScrollCaptureProcessor private constructor(private val callback: ScrollCaptureCallback) :
    ScrollCaptureCallback by callback {

    constructor(node: SemanticsEntry, viewport: CaptureRect, scope: CoroutineScope, controller: ScrollCaptureController) :
        this(ScrollCaptureCallbacks.create(node, viewport, scope, controller.scrollCaptureActive))

    /** Scrolls to and draws [rect] (relative to the viewport) into the session's surface; returns the part drawn. */
    suspend fun capture(session: ScrollCaptureSession, rect: CaptureRect): CaptureRect =
        suspendCancellableCoroutine { continuation ->
            val signal = CancellationSignal()
            continuation.invokeOnCancellation { signal.cancel() }
            callback.onScrollCaptureImageRequest(session, signal, RectHelper.toAndroidRect(rect), Consumer { drawn ->
                continuation.resume(CaptureRect(drawn.left, drawn.top, drawn.right, drawn.bottom))
            })
        }

    companion object {
        @JvmStatic
        suspend fun captureImage(owner: ScrollCaptureProcessor, session: Any?, rect: Any?): CaptureRect =
            owner.capture(session as ScrollCaptureSession, rect as CaptureRect)
    }
}
