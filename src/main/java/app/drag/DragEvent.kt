package app.drag

typealias DragEvent = androidx.compose.foundation.gestures.BringIntoViewSpec
