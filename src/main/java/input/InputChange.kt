package input

typealias InputChange = androidx.compose.ui.input.pointer.PointerInputChange
