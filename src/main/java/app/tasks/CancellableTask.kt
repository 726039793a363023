package app.tasks

typealias CancellableTask = com.google.common.util.concurrent.ListenableFuture<*>
