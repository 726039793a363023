package w

typealias t0_2 = androidx.compose.foundation.layout.WindowInsets
