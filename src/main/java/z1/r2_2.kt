package z1

typealias r2_2 = androidx.compose.ui.platform.WindowInfo
