package gestures

typealias ScrollAxis = androidx.compose.foundation.gestures.Orientation
