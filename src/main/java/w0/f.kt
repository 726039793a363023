package w0

typealias f = androidx.compose.runtime.saveable.Saver<Any?, Any>
