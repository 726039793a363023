package app.spec

typealias TaskQuery = java.util.concurrent.Callable<Any?>
