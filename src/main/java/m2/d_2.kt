package m2

typealias d_2 = androidx.compose.ui.text.font.FontFamily.Resolver
