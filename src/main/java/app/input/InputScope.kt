package app.input

typealias InputScope = androidx.compose.ui.platform.PlatformTextInputSession
