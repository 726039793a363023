package app.spec

typealias TaskSpec = androidx.work.impl.model.WorkSpec
