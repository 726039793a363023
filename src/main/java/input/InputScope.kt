package input

/**
 * The gesture block's AwaitPointerEventScope, seen through its supertype Density: the scope restricts suspension
 * to its own extensions, and the calling code uses it from plain suspend functions.
 */
typealias InputScope = androidx.compose.ui.unit.Density
