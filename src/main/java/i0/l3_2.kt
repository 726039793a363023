package i0

typealias l3_2 = androidx.compose.material3.TextFieldColors
