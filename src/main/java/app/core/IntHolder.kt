package app.core

typealias IntHolder = androidx.compose.runtime.IntState
