package w0

typealias b_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
