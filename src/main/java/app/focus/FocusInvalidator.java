/*
 * Collects focus nodes whose enter, exit or active state needs refreshing, and batches them into
 * one invalidation pass. A caller adds a node to one of the sets through invalidateOnLastChange.
 * That call hands a reference to invalidateNodes to the invalidator function only when the total
 * across enterNodes, exitNodes and activeNodes first reaches one.
 */
package app.focus;

import app.collection.SizedScatterSet;
import app.lambda.SharedLambda;

import kotlin.jvm.functions.Function1;

public final class FocusInvalidator {
    public final SizedScatterSet activeNodes;
    public final SharedLambda focusTarget;
    public final Function1<Object, Object> invalidator;
    public final SizedScatterSet enterNodes;
    public final SizedScatterSet exitNodes;
    public final SizedScatterSet pendingNodes;

    public FocusInvalidator(Function1<Object, Object> invalidator, SharedLambda focusTarget) {
        this.invalidator = invalidator;
        this.focusTarget = focusTarget;
        this.enterNodes = new SizedScatterSet();
        this.exitNodes = new SizedScatterSet();
        this.activeNodes = new SizedScatterSet();
        this.pendingNodes = new SizedScatterSet();
    }

    public final boolean hasPendingChanges() {
        return this.enterNodes.isNotEmpty() || this.activeNodes.isNotEmpty() || this.exitNodes.isNotEmpty();
    }

    public final void invalidateOnLastChange(SizedScatterSet nodes, Object node) {
        // Only the first scheduled change asks for an invalidation pass.
        if (nodes.add(node) && this.enterNodes.size + this.exitNodes.size + this.activeNodes.size == 1) {
            this.invalidator.invoke(new SharedLambda(0, this, FocusInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 2));
        }
    }
}
