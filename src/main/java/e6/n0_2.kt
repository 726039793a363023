package e6

typealias n0_2 = kotlinx.coroutines.DisposableHandle
