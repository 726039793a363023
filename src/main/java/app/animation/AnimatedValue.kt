package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

typealias AnimatedValue = Animatable<Any?, AnimationVector>
