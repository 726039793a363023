package app.ui.fees

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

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
                    val state = target as MutableState<Boolean>
                    state.value = !state.value
                }
            }
            else -> (arg as GraphicsLayerScope).alpha = if (flag) 1.0f else ((target as () -> Any?).invoke() as Number).toFloat()
        }
    }
}
