package u0

typealias b_2 = androidx.compose.runtime.internal.ComposableLambda
