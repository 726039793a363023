@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package t

typealias j_2 = androidx.compose.foundation.contextmenu.ContextMenuState
