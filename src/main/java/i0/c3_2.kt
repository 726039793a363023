package i0

typealias c3_2 = androidx.compose.material3.Shapes
