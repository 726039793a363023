package app.animation

typealias TransitionHolder = androidx.compose.animation.core.InfiniteTransition
