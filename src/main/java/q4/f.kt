package q4

typealias f = androidx.work.impl.constraints.OnConstraintsStateChangedListener
