package q4

typealias b_2 = androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
