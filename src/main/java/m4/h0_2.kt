package m4

typealias h0_2 = androidx.work.impl.WorkerWrapper
