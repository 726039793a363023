package w1

typealias h0_2 = androidx.compose.ui.layout.MeasureScope
