package provided

typealias ProvidedValue = androidx.compose.runtime.ProvidedValue<*>
