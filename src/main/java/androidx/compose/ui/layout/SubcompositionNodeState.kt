/*
 * Gives the layout library's nested NodeState class a name this module can use.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.layout

typealias SubcompositionNodeState = androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState
