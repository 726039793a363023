package t2

typealias a_2 = androidx.compose.ui.unit.Constraints
