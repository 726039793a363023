package t2

typealias k_2 = androidx.compose.ui.unit.LayoutDirection
