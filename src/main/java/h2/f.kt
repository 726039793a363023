package h2

typealias f = androidx.compose.ui.text.AnnotatedString
