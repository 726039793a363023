package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** material3 ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content). */
object y0_2 {
    @JvmStatic
    fun a(
        expanded: Boolean, onExpandedChange: (Any?) -> Unit, modifier: Modifier?, content: ComposableLambda,
        composer: Composer, changed: Int, default: Int
    ) = MenuCalls.exposedDropdownMenuBox(expanded, onExpandedChange, modifier, content, composer, changed, default)
}
