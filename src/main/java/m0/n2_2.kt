package m0

typealias n2_2<T> = androidx.compose.runtime.State<T>
