package app.core

typealias ConstraintMonitor = androidx.work.impl.constraints.WorkConstraintsTracker
