package m0

typealias u0_2 = androidx.compose.runtime.MonotonicFrameClock
