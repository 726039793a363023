package h0

/** One ripple's animation (material-ripple's RippleAnimation): [a] runs it to its end. */
interface j_2 {
    suspend fun a()
}
