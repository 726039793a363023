/*
 * Exposes ExposedDropdownMenuBox through an entry that takes explicit composer, changed and
 * default arguments. It resolves the modifier itself and runs the box through a private composable
 * lambda.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content); bit 2 of [default] = modifier defaulted. */
@OptIn(ExperimentalMaterial3Api::class)
object ExposedDropdownMenuBoxCalls {
    @JvmStatic
    fun ExposedDropdownMenuBox(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier?, content: Any,
          composer: Composer, changed: Int, default: Int) {
        // Bit 2 (value 4) or a null modifier both fall back to the empty Modifier; for example,
        // default = 4 ignores any modifier passed in.
        val modifierOrDefault = if (default and 4 != 0 || modifier == null) Modifier else modifier
        (box as ComposableLambda).invoke(expanded, onExpandedChange, modifierOrDefault, content, composer, changed)
    }

    private val box: @Composable (Boolean, (Boolean) -> Unit, Modifier, @Composable ExposedDropdownMenuBoxScope.() -> Unit) -> Unit =
        { expanded, onExpandedChange, modifier, content -> ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content) }
}
