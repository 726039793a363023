package e0

typealias p0_2 = androidx.compose.foundation.text.selection.TextSelectionColors
