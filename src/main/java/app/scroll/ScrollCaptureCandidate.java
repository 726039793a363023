/*
 * Immutable record of one scroll-capture candidate: its semantics node, nesting depth, viewport
 * bounds and layout coordinates. ScrollCaptureController sorts these records by depth, then by
 * viewport height, and picks the last.
 */
package app.scroll;

import app.node.LayoutCoordinator;
import app.semantics.SemanticsEntry;
import app.unit.CaptureRect;

public final class ScrollCaptureCandidate {
    public final LayoutCoordinator coordinates;
    public final int depth;
    public final SemanticsEntry node;
    public final CaptureRect viewportBounds;

    public ScrollCaptureCandidate(SemanticsEntry node, int depth, CaptureRect viewportBounds, LayoutCoordinator coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBounds = viewportBounds;
        this.coordinates = coordinates;
    }

    /**
     * The viewportBounds field is printed under the label viewportBoundsInWindow.
     */
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ')';
    }
}
