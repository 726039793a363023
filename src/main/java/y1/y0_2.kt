package y1

typealias y0_2 = androidx.compose.ui.layout.LayoutCoordinates
