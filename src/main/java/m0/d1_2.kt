package m0

typealias d1_2 = androidx.compose.runtime.MutableFloatState
