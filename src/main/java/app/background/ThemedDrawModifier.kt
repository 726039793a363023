/*
 * Builds a composed modifier that reads the handle color from the text selection colors local and
 * chains a drawWithCache layer onto the incoming modifier. The draw lambda is remembered and is
 * rebuilt only when that color changes.
 */
package app.background

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import kotlin.jvm.internal.Lambda

// Composed modifier that draws over the content with a color read from a composition local.
class ThemedDrawModifier(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        (p3 as Number).toInt()
        composer.startReplaceableGroup(-2126899193)
        // Reading the local here ties the result to the nearest provider, so a new selection color
        // recomposes and rebuilds the draw lambda.
        val color = composer.consume(LocalTextSelectionColors).packedHandleColor
        val colorChanged = composer.changed(color)
        var drawSlot = composer.rememberedValue()
        if (colorChanged || drawSlot === Composer.Empty) {
            drawSlot = ColorDrawLambda(color, 0)
            composer.updateRememberedValue(drawSlot)
        }
        val onDraw = drawSlot as CacheDrawScope.() -> DrawResult
        val result = modifier.then(Modifier.drawWithCache(onDraw))
        composer.endGroup(false)
        return result
    }

    companion object {
        /**
         * This single shared instance takes arity 3, matching the modifier, composer and flags
         * arguments.
         */
        @JvmField
        val INSTANCE = ThemedDrawModifier(3)
    }
}
