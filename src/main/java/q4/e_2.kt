package q4

typealias e_2 = androidx.work.impl.constraints.NetworkState
