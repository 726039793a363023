package app.core

typealias MutableHolder = androidx.compose.runtime.State<Any?>
