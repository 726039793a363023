package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** DrawModifierKt: drawWithCache and drawWithContent. */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, onBuildDrawCache: Function1<*, *>): Modifier =
        @Suppress("UNCHECKED_CAST") modifier.drawWithCache(onBuildDrawCache as CacheDrawScope.() -> DrawResult)

    @JvmStatic
    fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        @Suppress("UNCHECKED_CAST") modifier.drawWithContent(onDraw as ContentDrawScope.() -> Unit)
}
