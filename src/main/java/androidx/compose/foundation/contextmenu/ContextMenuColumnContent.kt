package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/**
 * The column content of foundation's ContextMenuPopup: a remembered ContextMenuScope, cleared, filled by the
 * [builder] block and drawn with [colors]. [kind] is the merged-lambda index (7).
 */
class ContextMenuColumnContent(private val kind: Int, private val builder: (Nothing) -> Unit, private val colors: Any) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        var menuScope = composer.rememberedValue()
        if (menuScope === Composer.Empty) {
            menuScope = ContextMenuCalls.newScope()
            composer.updateRememberedValue(menuScope)
        }
        ContextMenuCalls.fill(menuScope, builder, colors, composer)
    }
}
