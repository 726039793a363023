package app.scroll;

import android.graphics.Point;
import android.view.ScrollCaptureTarget;
import android.view.View;

import app.comparison.SelectorComparator;
import app.context.ExecutionContext;
import app.coordinates.CoordinatesUtil;
import app.functions.Function1;
import app.geometry.FloatRect;
import app.graphics.ObjectUtils;
import app.layout.LayoutUtils;
import app.mempool.PlatformApi;
import app.node.LayoutCoordinator;
import app.packing.ResultHolder;
import app.runtime.ComposerKt;
import app.runtime.StateHolder;
import app.runtime.StatePolicy;
import app.scope.BoundScope;
import app.semantics.SemanticsTree;
import app.unit.CaptureRect;
import app.vector.NodeVector;

import java.util.function.Consumer;

public final class ScrollCaptureController {
    public final StateHolder scrollCaptureActive = ComposerKt.createState(Boolean.FALSE, StatePolicy.EQUALITY);

    /**
     * Picks one scroll-capture candidate from the semantics tree and hands the consumer a platform
     * target for it. If there is no candidate, the consumer is never called.
     */
    public final void startScrollCapture(View view, SemanticsTree semanticsTree, ExecutionContext context, Consumer<ScrollCaptureTarget> consumer) {
        ScrollCaptureCandidate scrollCaptureCandidate;
        NodeVector candidates = new NodeVector(new ScrollCaptureCandidate[16]);
        LayoutUtils.visitNodes(semanticsTree.getRoot(), 0, new ConsumerAdapter(candidates));
        // Candidates are ordered by the primary key, with ties broken by the secondary key. The
        // last one after sorting is used.
        candidates.sortWith(new SelectorComparator(new Function1[]{CandidateSelectors.PRIMARY_KEY, CandidateSelectors.SECONDARY_KEY}));
        if (candidates.isEmpty()) {
            scrollCaptureCandidate = null;
        } else {
            scrollCaptureCandidate = (ScrollCaptureCandidate) candidates.content[candidates.size - 1];
        }
        if (scrollCaptureCandidate == null) {
            return;
        }
        CaptureRect captureRect = scrollCaptureCandidate.viewportBounds;
        BoundScope scope = kotlinx.coroutines.d_2.a(context);
        ScrollCaptureProcessor scrollCaptureProcessor = new ScrollCaptureProcessor(scrollCaptureCandidate.node, captureRect, scope, this);
        LayoutCoordinator coordinates = scrollCaptureCandidate.coordinates;
        // The target's bounds are the candidate's box in root coordinates, rounded to whole
        // pixels.
        FloatRect bounds = CoordinatesUtil.findRoot(coordinates).localBoundingBoxOf(coordinates, true);
        // Packed position: x in the upper 32 bits, y in the lower 32 bits.
        long position = ResultHolder.pack(captureRect.left, captureRect.top);
        // Masking with 4294967295L keeps only the low 32 bits. For example, pack(10, 20) splits
        // back into the point (10, 20).
        ScrollCaptureTarget createScrollCaptureTarget = PlatformApi.createScrollCaptureTarget(view, ObjectUtils.toRect(LayoutUtils.roundToRect(bounds)), new Point((int) (position >> 32), (int) (position & 4294967295L)), scrollCaptureProcessor);
        // Scroll bounds are the viewport rectangle, while the target rectangle is the layout box.
        createScrollCaptureTarget.setScrollBounds(ObjectUtils.toRect(captureRect));
        consumer.accept(createScrollCaptureTarget);
    }
}
