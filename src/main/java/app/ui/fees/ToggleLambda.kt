package app.ui.fees

// Kind 0 flips a boolean state when enabled; other kinds set a graphics layer value.
class ToggleLambda(
    val kind: Int,
    val target: Any?,
    val flag: Boolean
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Other kinds pass 1.0f when flag is set, or else the supplier's current Number as a
        // Float.
        when (kind) {
            0 -> {
                if (flag) {
                    val state = target as m0.z0_2<Boolean>
                    state.value = !state.value
                }
            }
            else -> (arg as g1.n0_2).c(if (flag) 1.0f else ((target as () -> Any?).invoke() as Number).toFloat())
        }
    }
}
