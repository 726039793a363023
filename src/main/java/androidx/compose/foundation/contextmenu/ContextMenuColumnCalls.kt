/*
 * Kotlin-callable ContextMenuColumn with colors and content untyped, handed unchanged to
 * ContextMenuCalls.column, which casts them and remaps the change flags.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.runtime.Composer

/** foundation ContextMenuColumn(colors, content) (internal), modifier defaulted. */
object ContextMenuColumnCalls {
    @JvmStatic
    fun ContextMenuColumn(colors: Any, content: Any, composer: Composer, changed: Int) = ContextMenuCalls.column(colors, content, composer, changed)
}
