package graphics

typealias ShaderPaint = androidx.compose.ui.graphics.Paint
