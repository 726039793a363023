package w1

typealias l0_2 = androidx.compose.ui.layout.Placeable.PlacementScope
