package input

/**
 * The gesture block's AwaitPointerEventScope, seen through its supertype Density: the scope restricts suspension
 * to its own extensions, and the decompiled code calls on it from plain suspend functions.
 */
typealias InputScope = androidx.compose.ui.unit.Density
