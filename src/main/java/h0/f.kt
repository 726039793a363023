package h0

typealias f = androidx.compose.material.ripple.RippleAlpha
