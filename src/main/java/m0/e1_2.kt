package m0

typealias e1_2 = androidx.compose.runtime.MutableIntState
