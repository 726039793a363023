package t

import androidx.compose.runtime.Composer

/** foundation ContextMenuColumn(colors, content) (internal), modifier defaulted. */
object k_2 {
    @JvmStatic
    fun a(colors: Any, content: Any, composer: Composer, changed: Int) = ContextMenuCalls.column(colors, content, composer, changed)
}
