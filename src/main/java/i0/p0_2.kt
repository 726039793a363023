package i0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 ExposedDropdownMenuDefaults ([a] is the object) and its TrailingIcon(expanded, modifier). */
object p0_2 {
    @JvmField val a: p0_2 = this

    fun a(expanded: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        MenuCalls.trailingIcon(expanded, modifier, composer, changed)
}
