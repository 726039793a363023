package runtime

typealias GroupComposer = androidx.compose.runtime.Composer
