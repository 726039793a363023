package h2

typealias h0_2 = androidx.compose.ui.text.TextRange
