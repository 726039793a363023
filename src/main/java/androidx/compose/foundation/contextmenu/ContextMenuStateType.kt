/*
 * Aliases foundation's internal ContextMenuState; the suppressions allow naming it here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.foundation.contextmenu

typealias ContextMenuStateType = androidx.compose.foundation.contextmenu.ContextMenuState
