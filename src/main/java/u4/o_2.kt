package u4

typealias o_2 = androidx.work.impl.model.WorkSpec
