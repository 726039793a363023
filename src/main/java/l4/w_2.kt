package l4

typealias w_2 = androidx.work.ListenableWorker
