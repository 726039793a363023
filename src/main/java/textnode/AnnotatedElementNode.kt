package textnode

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

/** An annotated-text node (foundation's TextAnnotatedStringNode is internal) with its cached layout. */
interface AnnotatedElementNode : LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    var cachedLayout: Any?
}
