/*
 * Picks one scrollable region for Android scroll capture and offers it as a ScrollCaptureTarget.
 * It visits the semantics tree to collect candidates and sorts them. From the last candidate it
 * builds a ScrollCaptureProcessor that runs in a new scope, and it passes the target to the
 * platform consumer. The processor gets this controller, so it can reach scrollCaptureActive.
 */
package app.scroll;

import android.graphics.Point;
import android.view.ScrollCaptureTarget;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.IntOffsetKt;

import app.coordinates.CoordinatesUtil;
import app.geometry.FloatRect;
import app.graphics.RectHelper;
import app.layout.ScrollCaptureSearch;
import app.node.LayoutCoordinator;
import app.semantics.SemanticsTree;
import app.unit.CaptureRect;
import app.vector.NodeVector;

import java.util.function.Consumer;

import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScrollCaptureController {
    /**
     * Snapshot state that starts false and uses structural equality, so writing an equal value
     * does not count as a change.
     */
    public final MutableState<Object> scrollCaptureActive = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Runs only when the platform asks for capture targets; when no candidate is found, the
     * consumer is never called.
     */
    public final void startScrollCapture(View view, SemanticsTree semanticsTree, CoroutineContext context, Consumer<ScrollCaptureTarget> consumer) {
        ScrollCaptureCandidate candidate;
        NodeVector candidates = new NodeVector(new ScrollCaptureCandidate[16]);
        ScrollCaptureSearch.visitNodes(semanticsTree.getRoot(), 0, new ConsumerAdapter(candidates));
        // Candidates are ordered by depth, with ties broken by viewport height. The
        // last one after sorting is used.
        candidates.sortWith(ComparisonsKt.compareBy(new Function1[]{CandidateSelectors.DEPTH, CandidateSelectors.VIEWPORT_HEIGHT}));
        if (candidates.isEmpty()) {
            candidate = null;
        } else {
            candidate = (ScrollCaptureCandidate) candidates.content[candidates.size - 1];
        }
        if (candidate == null) {
            return;
        }
        CaptureRect viewport = candidate.viewportBounds;
        // A fresh scope is made from the given context on each call, so each capture session has
        // its own scope.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        ScrollCaptureProcessor callback = new ScrollCaptureProcessor(candidate.node, viewport, scope, this);
        LayoutCoordinator coordinates = candidate.coordinates;
        // Bounds of the candidate's layout in root coordinates; they are rounded to whole pixels
        // before becoming the target's local visible rect.
        FloatRect bounds = CoordinatesUtil.findRoot(coordinates).localBoundingBoxOf(coordinates, true);
        // Packed position: x in the upper 32 bits, y in the lower 32 bits.
        long position = IntOffsetKt.IntOffset(viewport.left, viewport.top);
        // Masking with 4294967295L keeps only the low 32 bits. For example, IntOffset(10, 20) splits
        // back into the point (10, 20).
        ScrollCaptureTarget target = new ScrollCaptureTarget(view, RectHelper.toAndroidRect(ScrollCaptureSearch.roundToRect(bounds)), new Point((int) (position >> 32), (int) (position & 4294967295L)), callback);
        // The scroll bounds are the candidate's viewport, separate from the rounded layout bounds
        // used above.
        target.setScrollBounds(RectHelper.toAndroidRect(viewport));
        consumer.accept(target);
    }
}
