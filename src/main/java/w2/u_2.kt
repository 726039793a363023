@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package w2

typealias u_2 = androidx.compose.ui.window.PopupLayout
