package u

typealias m0_2 = androidx.compose.foundation.gestures.ScrollScope
