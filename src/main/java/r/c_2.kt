package r

typealias c_2 = androidx.compose.animation.core.Animatable<*, *>
