package g1

typealias u_2 = androidx.compose.ui.graphics.Color
