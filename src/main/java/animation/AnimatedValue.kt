package animation

/** A value read through a function (an animation's current value). */
fun interface AnimatedValue {
    fun current(): Any?
}
