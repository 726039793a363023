package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** windowInsetsPadding's InsetsPaddingModifier (internal in foundation-layout): the library modifier for [insets]. */
class WindowInsetsPaddingModifier(private val insets: WindowInsets) : Modifier by Modifier.windowInsetsPadding(insets) {
    override fun equals(other: Any?): Boolean = other is WindowInsetsPaddingModifier && other.insets == insets
    override fun hashCode(): Int = insets.hashCode()
}
