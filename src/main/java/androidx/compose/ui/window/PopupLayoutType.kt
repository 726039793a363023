/*
 * Gives the internal PopupLayout class a name this module can use.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.window

typealias PopupLayoutType = androidx.compose.ui.window.PopupLayout
