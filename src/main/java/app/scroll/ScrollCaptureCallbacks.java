/*
 * Wraps Compose's ComposeScrollCaptureCallback for this package's types: it unwraps the semantics
 * node from its entry, copies the viewport edges into an IntRect in left, top, right, bottom
 * order, and passes the scope through. Its session listener writes true on start and false on end
 * into the caller's state. ScrollCaptureProcessor calls create and delegates each
 * ScrollCaptureCallback method to the result.
 */
package app.scroll;

import android.view.ScrollCaptureCallback;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback;
import androidx.compose.ui.unit.IntRect;

import app.semantics.SemanticsEntry;
import app.unit.CaptureRect;

import kotlinx.coroutines.CoroutineScope;

/** Builds Compose's scroll-capture callback (internal) for one candidate. */
final class ScrollCaptureCallbacks {
    /**
     * No instances; create is the only entry point.
     */
    private ScrollCaptureCallbacks() {
    }

    /** While a capture session runs, active holds true. */
    static ScrollCaptureCallback create(SemanticsEntry node, CaptureRect viewport, CoroutineScope scope, MutableState<Object> active) {
        return new ComposeScrollCaptureCallback(node.node, new IntRect(viewport.left, viewport.top, viewport.right, viewport.bottom), scope,
                new ComposeScrollCaptureCallback.ScrollCaptureSessionListener() {
                    @Override
                    public void onSessionStarted() {
                        // Written to the caller's state, so anything reading that state sees the
                        // session start.
                        active.setValue(true);
                    }

                    @Override
                    public void onSessionEnded() {
                        active.setValue(false);
                    }
                });
    }
}
