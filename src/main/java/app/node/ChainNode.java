package app.node;

/** Compose's DelegatableNode. */
public interface ChainNode extends androidx.compose.ui.node.DelegatableNode {
}
