/*
 * Adapts the three-argument composed-modifier form (modifier, composer, changed flags) to the
 * animated selection magnifier, keeping its center and magnifier functions untyped until each
 * call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.background

import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

/** Composed factory of animatedSelectionMagnifier (foundation, internal): the magnifier follows the animated center. */
class SelectionElement(private val center: Function0<*>, private val magnifier: Function1<*, *>) :
    Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    /**
     * A stored function of another type throws ClassCastException here, at call time rather than
     * at construction; composer and changed go unused.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.animatedSelectionMagnifier(center as () -> Offset, magnifier as (() -> Offset) -> Modifier)
}
