package u

typealias l0_2 = androidx.compose.foundation.gestures.PressGestureScope
