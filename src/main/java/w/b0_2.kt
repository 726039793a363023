package w

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

/** windowInsetsPadding's InsetsPaddingModifier (internal in foundation-layout): the library modifier for [insets]. */
class b0_2(private val insets: WindowInsets) : Modifier by Modifier.windowInsetsPadding(insets) {
    override fun equals(other: Any?): Boolean = other is b0_2 && other.insets == insets
    override fun hashCode(): Int = insets.hashCode()
}
