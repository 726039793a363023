package s1

typealias z_2 = androidx.compose.ui.input.pointer.PointerInputScope
