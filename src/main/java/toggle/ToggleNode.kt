package toggle

typealias ToggleNode = androidx.compose.ui.node.DrawModifierNode
