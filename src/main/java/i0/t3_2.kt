package i0

typealias t3_2 = androidx.compose.material3.Typography
