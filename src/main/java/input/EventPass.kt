package input

typealias EventPass = androidx.compose.ui.input.pointer.PointerEventPass
