package i0

typealias h1_2 = androidx.compose.material3.MenuItemColors
