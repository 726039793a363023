/*
 * Casts an untyped node to the matching modifier-node interface and calls compose-ui's
 * invalidation on it; a node that lacks that interface throws ClassCastException.
 */
package node

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

/** compose-ui's node invalidation calls. */
object NodeInvalidation {
    /**
     * Semantics, measurement and draw each need their own interface on the node.
     */
    @JvmStatic fun invalidateSemantics(node: Any) = (node as SemanticsModifierNode).invalidateSemantics()
    @JvmStatic fun invalidateMeasurement(node: Any) = (node as LayoutModifierNode).invalidateMeasurement()
    @JvmStatic fun invalidateDraw(node: Any) = (node as DrawModifierNode).invalidateDraw()
}
