/*
 * Produces a window-insets padding modifier inside a replace group keyed by kind, remembering it
 * in the composer's slot so that it is rebuilt only when the insets change or nothing is stored
 * yet.
 */
package app.background

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The composed factory of Modifier.windowInsetsPadding(insets): remember(insets) { InsetsPaddingModifier(insets) }. */
class WindowInsetsPaddingFactory(private val kind: Int, private val insets: WindowInsets) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(kind)
        val changedInsets = composer.changed(insets)
        var padding = composer.rememberedValue()
        if (changedInsets || padding === Composer.Empty) {
            padding = app.ui.fees.LayoutCalls.insetsPadding(insets)
            composer.updateRememberedValue(padding)
        }
        composer.endReplaceGroup()
        // The incoming modifier is not chained; only the remembered padding is returned.
        return padding as Modifier
    }
}
