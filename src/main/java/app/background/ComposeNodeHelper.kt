package app.background

typealias ComposeNodeHelper = ComposeHelpers
