package n2

typealias y_2 = androidx.compose.ui.text.input.TextFieldValue
