package app.background

typealias GestureHandler = SyncController
