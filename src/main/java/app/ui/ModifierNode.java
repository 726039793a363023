package app.ui;

import app.vector.NodeVector;

/**
 * Compose's Modifier.Node with the links that the focus search reads as fields: node (the node
 * itself unless delegated), child (the next node of the same chain), kindSet (this node's kind
 * bits), aggregateChildKindSet (the kind bits of this node and the rest of its chain),
 * isAttached, and layoutChildren, the chain heads of the child layout nodes.
 */
public abstract class ModifierNode {
    public ModifierNode node = this;
    public ModifierNode child;
    public boolean isAttached;
    public int kindSet;
    public int aggregateChildKindSet;
    public final NodeVector layoutChildren = new NodeVector(new ModifierNode[4]);
}
