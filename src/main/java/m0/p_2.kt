package m0

typealias p_2 = androidx.compose.runtime.Composer
