@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.ui.node

import androidx.compose.ui.platform.ViewConfiguration

/** DelegatableNodeKt: requireLayoutNode (internal). */
object LayoutNodeCalls {
    @JvmStatic fun requireLayoutNode(node: Any): Layout = Layout((node as DelegatableNode).requireLayoutNode().viewConfiguration)

    /** The node's LayoutNode (internal) as its callers read it: [viewConfiguration] is its view configuration. */
    class Layout(@JvmField val viewConfiguration: ViewConfiguration)
}
