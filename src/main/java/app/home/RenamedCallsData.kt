package app.home

import kotlinx.coroutines.flow.StateFlow

/** `NetworkClient.isInitialized()`: the property read in call form. */
internal operator fun <T> StateFlow<T>.invoke(): StateFlow<T> = this
