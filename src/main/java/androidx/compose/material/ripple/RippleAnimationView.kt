package androidx.compose.material.ripple

/** One ripple's animation (material-ripple's RippleAnimation): [a] runs it to its end. */
interface RippleAnimationView {
    suspend fun a()
}
