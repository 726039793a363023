package i0

typealias n1_2 = androidx.compose.material3.NavigationBarItemColors
