/*
 * Finds the vertically scrolling semantics nodes that a scroll capture could use. visitNodes walks
 * the tree depth first with an explicit stack, skips hidden, disabled and zero-size nodes, and
 * descends through nodes that do not scroll. For each scrolling node it reports a candidate with
 * its window bounds rounded to ints and its coordinates, then recurses into it one level deeper.
 * roundToRect converts Compose float bounds to the app's int rect.
 */
package app.layout;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.platform.SemanticsUtils_androidKt;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntRectKt;

import app.geometry.FloatRect;
import app.node.LayoutCoordinator;
import app.scroll.ScrollCaptureCandidate;
import app.semantics.SemanticsEntry;
import app.unit.CaptureRect;
import app.vector.NodeVector;

import kotlin.jvm.functions.Function1;

/** Compose's scroll-capture search over the semantics tree (private in ScrollCapture.android.kt). */
public final class ScrollCaptureSearch {
    private ScrollCaptureSearch() {
    }

    /**
     * Walks the nodes below from and hands onCandidate each visible, enabled, non-empty node that
     * scrolls vertically, at depth + 1 per enclosing candidate. Hidden, disabled and empty nodes
     * end the walk of their subtree.
     */
    public static void visitNodes(SemanticsEntry from, int depth, Function1 onCandidate) {
        NodeVector nodes = new NodeVector(new SemanticsNode[16]);
        addChildren(nodes, from.node);
        while (nodes.isNotEmpty()) {
            // Popping from the end gives depth-first order; children are pushed in list order, so
            // the last child is visited first.
            SemanticsNode node = (SemanticsNode) nodes.removeAt(nodes.size - 1);
            SemanticsConfiguration config = node.getUnmergedConfig$ui_release();
            if (!SemanticsUtils_androidKt.isVisible(node) || config.contains(SemanticsProperties.INSTANCE.getDisabled())) {
                continue;
            }
            LayoutCoordinates coordinates = node.findCoordinatorToGetBounds$ui_release().getCoordinates();
            CaptureRect viewport = roundToRect(new FloatRect(LayoutCoordinatesKt.boundsInWindow(coordinates)));
            // The emptiness check runs after rounding: bounds from 10.2 to 10.4 both round to 10,
            // so the node is dropped along with its subtree.
            if (viewport.right <= viewport.left || viewport.bottom <= viewport.top) {
                continue;
            }
            ScrollAxisRange range = config.getOrElseNullable(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange(), () -> null);
            // Needs both the scroll-by-offset action and a positive maximum vertical range; a node
            // whose range maximum is 0 cannot scroll and is searched through like any other
            // container.
            boolean scrollsVertically = config.contains(SemanticsActions.INSTANCE.getScrollByOffset())
                    && range != null && range.getMaxValue().invoke() > 0f;
            if (!scrollsVertically) {
                addChildren(nodes, node);
                continue;
            }
            SemanticsEntry entry = new SemanticsEntry(node);
            onCandidate.invoke(new ScrollCaptureCandidate(entry, depth + 1, viewport, new LayoutCoordinator(coordinates)));
            // The candidate's own subtree is searched by this recursive call rather than pushed
            // onto the stack, so nested candidates get a depth one greater than it.
            visitNodes(entry, depth + 1, onCandidate);
        }
    }

    private static void addChildren(NodeVector nodes, SemanticsNode node) {
        for (SemanticsNode child : node.getChildren$ui_release(false, false, false)) {
            nodes.add(child);
        }
    }

    /** Rect.roundToIntRect(). */
    public static CaptureRect roundToRect(FloatRect rect) {
        IntRect r = IntRectKt.roundToIntRect(rect.rect);
        return new CaptureRect(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
    }
}
