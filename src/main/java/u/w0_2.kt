@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package u

typealias w0_2 = androidx.compose.foundation.gestures.DragGestureNode
