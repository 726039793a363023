package t2

typealias b_2 = androidx.compose.ui.unit.Density
