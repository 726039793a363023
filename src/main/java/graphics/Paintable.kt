package graphics

typealias Paintable = androidx.compose.ui.graphics.Paint
