package input

typealias InputEvent = androidx.compose.ui.input.pointer.PointerEvent
