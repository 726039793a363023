package f1

typealias d_2 = androidx.compose.ui.geometry.Rect
