package m0

typealias ProcessState = androidx.compose.runtime.Recomposer.State
