package app.node;

import app.ui.ModifierNode;
import app.vector.NodeVector;

/** Stack helpers of Compose's node traversal (DelegatableNode.kt). */
public final class NodeTraversal {
    private NodeTraversal() {
    }

    /** Pushes the chain heads of node's child layout nodes, last first, so pops yield the first. */
    public static void addChildren(NodeVector stack, ModifierNode node) {
        NodeVector children = node.layoutChildren;
        for (int i = children.size - 1; i >= 0; i--) {
            stack.add(children.content[i]);
        }
    }

    public static ModifierNode popOrNull(NodeVector stack) {
        return stack == null || stack.isEmpty() ? null : (ModifierNode) stack.removeAt(stack.size - 1);
    }
}
