package g1

typealias n0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
