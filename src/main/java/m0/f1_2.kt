package m0

typealias f1_2 = androidx.compose.runtime.MutableLongState
