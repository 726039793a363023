package w1

typealias m0_2 = androidx.compose.ui.layout.Placeable
