package h2

typealias i0_2 = androidx.compose.ui.text.TextStyle
