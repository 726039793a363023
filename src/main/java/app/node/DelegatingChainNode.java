package app.node;

import app.ui.ModifierNode;

/** Compose's DelegatingNode: a node whose work is done by the chain of nodes from delegateHead. */
public abstract class DelegatingChainNode extends ModifierNode {
    public ModifierNode delegateHead;
}
