package l4

typealias d_2 = androidx.work.Constraints
