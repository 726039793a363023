/*
 * Holds the requester nodes that register themselves on attach. On request, it walks the
 * modifier-node tree below each of them and hands focus targets to a callback. The walk keeps a
 * stack of branches, skips subtrees whose aggregate kinds lack the focus-target bit, and expands
 * delegating nodes into their matching delegates. The two shared sentinel instances reject every
 * search, and a requester with no registered nodes throws.
 */
package app.focus;

import app.node.DelegatingChainNode;
import app.node.NodeTraversal;
import app.ui.ModifierNode;
import app.vector.NodeVector;

import kotlin.jvm.functions.Function1;

public final class FocusRequester {
    /**
     * Sentinel instance: searchFocusTargets throws on it, so callers must check for it before use.
     */
    public static final FocusRequester cancelRequester = new FocusRequester();
    public static final FocusRequester defaultRequester = new FocusRequester();
    /**
     * Filled and emptied by FocusTargetNode on attach and detach, and searched in insertion order.
     */
    public final NodeVector requesterNodes = new NodeVector(new RequesterNode[16]);

    /**
     * Runs onFound on focusable targets below each registered requester node. Returns true if
     * any call, or any child search, returned true. Throws if no requester node is attached.
     */
    public final boolean searchFocusTargets(Function1<Object, Object> onFound) {
        boolean found;
        if (this == cancelRequester) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        if (this == defaultRequester) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        NodeVector nodes = this.requesterNodes;
        if (!nodes.isNotEmpty()) {
            throw new IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
        }
        int size = nodes.size;
        if (size > 0) {
            Object[] content = nodes.content;
            int index = 0;
            found = false;
            do {
                // Each registered entry's node field is the root whose descendants are searched,
                // and that root must be attached.
                ModifierNode root = ((ModifierNode) content[index]).node;
                if (!root.isAttached) {
                    throw new IllegalStateException("visitChildren called on an unattached node");
                }
                // Stack of branches to visit; the last one added is taken first, so the search is
                // depth-first.
                NodeVector branches = new NodeVector(new ModifierNode[16]);
                ModifierNode firstChild = root.child;
                // A root without a direct child link still has its children gathered through
                // NodeTraversal.
                if (firstChild == null) {
                    NodeTraversal.addChildren(branches, root);
                } else {
                    branches.add(firstChild);
                }
                // 1024 is the node kind bit that marks focus target nodes.
                walk:
                while (branches.isNotEmpty()) {
                    ModifierNode branch = (ModifierNode) branches.removeAt(branches.size - 1);
                    // No focus target anywhere below this branch, so only its children are queued
                    // and the branch itself is not examined.
                    if ((branch.aggregateChildKindSet & 1024) == 0) {
                        NodeTraversal.addChildren(branches, branch);
                        continue;
                    }
                    // Follows the child chain down to the first node whose own kindSet carries the
                    // bit; that node is handled and the chain walk then stops.
                    for (ModifierNode current = branch; current != null; current = current.child) {
                        if ((current.kindSet & 1024) != 0) {
                            NodeVector pending = null;
                            while (current != null) {
                                if (current instanceof FocusableNode) {
                                    FocusableNode target = (FocusableNode) current;
                                    // A node that cannot take focus hands the search to its
                                    // children instead of to onFound.
                                    if (target.getFocusProperties().canFocus
                                            ? ((Boolean) onFound.invoke(target)).booleanValue()
                                            : FocusTraversal.searchChildren(target, 7, onFound)) {
                                        found = true;
                                        // This leaves only the current requester node's walk. The
                                        // remaining requester nodes are still searched, so
                                        // onFound can run more than once.
                                        break walk;
                                    }
                                } else if ((current.kindSet & 1024) != 0 && (current instanceof DelegatingChainNode)) {
                                    DelegatingChainNode delegatingNode = (DelegatingChainNode) current;
                                    int matches = 0;
                                    for (ModifierNode delegate = delegatingNode.delegateHead; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 1024) != 0) {
                                            matches++;
                                            if (matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeVector(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    pending.add(current);
                                                    current = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    // Exactly one match continues with that delegate; zero or
                                    // several fall through to take the next pending node.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // A null result ends the inner loop and, through the following
                                // break, the chain walk.
                                current = NodeTraversal.popOrNull(pending);
                            }
                            break;
                        }
                    }
                }
                index++;
            } while (index < size);
        } else {
            found = false;
        }
        return found;
    }

    /**
     * Sends each found target to FocusRequestCallback; whether anything was found is discarded.
     */
    public final void requestFocus() {
        searchFocusTargets(FocusRequestCallback.INSTANCE);
    }
}
