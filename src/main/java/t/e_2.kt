@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package t

typealias e_2 = androidx.compose.foundation.contextmenu.ContextMenuScope
