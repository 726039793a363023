package androidx.compose.material.ripple

/** One ripple's animation (material-ripple's RippleAnimation): [animate] runs it to its end. */
interface RippleAnimationView {
    suspend fun animate()
}
