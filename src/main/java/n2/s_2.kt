package n2

typealias s_2 = androidx.compose.ui.text.input.OffsetMapping
