@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package w1

typealias t_2 = androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState
