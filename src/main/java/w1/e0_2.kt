package w1

typealias e0_2 = androidx.compose.ui.layout.Measurable
