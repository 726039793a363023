package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 ExposedDropdownMenuDefaults ([a] is the object) and its TrailingIcon(expanded, modifier). */
object ExposedDropdownMenuDefaultsCalls {
    @JvmField val a: ExposedDropdownMenuDefaultsCalls = this

    fun a(expanded: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        MenuCalls.trailingIcon(expanded, modifier, composer, changed)
}
