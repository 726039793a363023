package u4

typealias WorkerParams = androidx.work.impl.model.WorkSpec
