package app.focus;

import app.node.NodeTraversal;
import app.ui.ModifierNode;
import app.vector.NodeVector;

import kotlin.jvm.functions.Function1;

/** Compose's findChildCorrespondingToFocusEnter, for the Enter direction (7). */
public final class FocusTraversal {
    private FocusTraversal() {
    }

    /**
     * Visits the nearest focus targets below target in order: a focusable one goes to onFound, one
     * that cannot take focus is searched in turn. Stops at the first true.
     */
    public static boolean searchChildren(FocusableNode target, int direction, Function1<Object, Object> onFound) {
        NodeVector branches = new NodeVector(new ModifierNode[16]);
        if (target.child == null) {
            NodeTraversal.addChildren(branches, target);
        } else {
            branches.add(target.child);
        }
        NodeVector found = new NodeVector(new FocusableNode[16]);
        while (branches.isNotEmpty()) {
            ModifierNode branch = NodeTraversal.popOrNull(branches);
            ModifierNode current = branch;
            while (current != null && !(current instanceof FocusableNode)) {
                current = current.child;
            }
            if (current == null) {
                NodeTraversal.addChildren(branches, branch);
            } else {
                found.add(current);
            }
        }
        for (int i = 0; i < found.size; i++) {
            FocusableNode child = (FocusableNode) found.content[i];
            if (child.getFocusProperties().canFocus
                    ? (Boolean) onFound.invoke(child)
                    : searchChildren(child, direction, onFound)) {
                return true;
            }
        }
        return false;
    }
}
