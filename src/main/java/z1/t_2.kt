@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package z1

typealias t_2 = androidx.compose.ui.platform.AndroidComposeView
