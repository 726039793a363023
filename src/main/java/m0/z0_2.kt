package m0

typealias z0_2<T> = androidx.compose.runtime.MutableState<T>
