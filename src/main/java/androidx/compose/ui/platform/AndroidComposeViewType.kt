/*
 * Gives the internal AndroidComposeView class a name this module can use.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.platform

typealias AndroidComposeViewType = androidx.compose.ui.platform.AndroidComposeView
