package units

typealias IntDimensions = androidx.compose.ui.unit.IntSize
