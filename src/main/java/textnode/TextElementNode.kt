package textnode

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

/** A text node (foundation's TextStringSimpleNode is internal) with its cached layout, dropped to re-lay out. */
interface TextElementNode : LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    var cachedLayout: Any?
}
