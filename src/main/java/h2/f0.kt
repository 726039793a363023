package h2

typealias f0 = androidx.compose.ui.text.TextLayoutResult
