/*
 * Aliases foundation's internal ContextMenuScope; the suppressions allow naming it here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.foundation.contextmenu

typealias ContextMenuScopeType = androidx.compose.foundation.contextmenu.ContextMenuScope
