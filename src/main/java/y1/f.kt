@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package y1

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireLayoutNode

/** DelegatableNodeKt: invalidateDraw and requireLayoutNode (internal). */
object f {
    @JvmStatic fun l(node: Any) = (node as DrawModifierNode).invalidateDraw()
    @JvmStatic fun s(node: Any): Layout = Layout((node as DelegatableNode).requireLayoutNode().viewConfiguration)

    /** The node's LayoutNode (internal) as its callers read it: [w] is its view configuration. */
    class Layout(@JvmField val w: ViewConfiguration)
}
