/*
 * Aliases foundation's internal DragGestureNode; the suppressions permit the reference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.foundation.gestures

typealias DragGestureNodeType = androidx.compose.foundation.gestures.DragGestureNode
