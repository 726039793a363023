package app.animation

typealias MotionSpec = androidx.compose.animation.core.AnimationSpec<Any?>
