/*
 * Routes a stored (composer, changed) call to one of four composables chosen by kind, casting the
 * generic fields first through fifth back to each callee's parameter types. The seven-argument
 * typed constructor always sets kind 1 for DropdownMenuItemContent, and the Color constructor sets
 * kind 0 for TextRows.labeledRow. The general constructor takes kind from the caller: 2 selects
 * NavigationBarItemLayout and any other value selects ContextMenuArea. The order of arguments in
 * each constructor call must match the cast order in invoke, because a mismatch surfaces only at
 * runtime as a ClassCastException.
 */
package app.ui.fees

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.material3.DropdownMenuItemContentCalls
import androidx.compose.material3.NavigationBarItemCalls

class DispatchLambda private constructor(
    val kind: Int,
    val flag: Boolean,
    val bits: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : (Any?, Any?) -> Unit {

    constructor(
        first: Any?,
        second: Function<*>,
        third: Function<*>,
        fourth: Any?,
        flag: Boolean,
        fifth: Function<*>,
        bits: Int,
        kind: Int
    ) : this(kind, flag, bits, first, second, third, fourth, fifth)

    constructor(
        first: ComposableLambda,
        second: () -> Any?,
        third: Modifier,
        flag: Boolean,
        fourth: MenuItemColors,
        fifth: PaddingValues,
        bits: Int
    ) : this(1, flag, bits, first, second, third, fourth, fifth)

    constructor(
        flag: Boolean,
        bits: Int,
        first: String,
        second: String,
        third: Color,
        fourth: Color,
        fifth: Color,
        mask: Int
    ) : this(0, flag, bits, first, second, third, fourth, fifth)

    /**
     * The incoming changed argument is ignored; each branch builds its own flags, mostly from
     * bits.
     */
    override fun invoke(composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        when (kind) {
            // Kind 0 passes updateChangedFlags(1) instead of bits or 1, so bits reaches labeledRow
            // only as its second argument.
            0 -> TextRows.labeledRow(flag, bits, first as String, second as String, third as Color, fourth as Color, fifth as Color, composer, updateChangedFlags(1))
            1 -> DropdownMenuItemContentCalls.DropdownMenuItemContent(first as ComposableLambda, second as () -> Any?, third as Modifier, flag, fourth as MenuItemColors, fifth as PaddingValues, composer, updateChangedFlags(bits or 1))
            2 -> NavigationBarItemCalls.NavigationBarItemLayout(first as ComposableLambda, second as ComposableLambda, third as ComposableLambda, fourth as (Any?, Any?) -> Any?, flag, fifth as () -> Any?, composer, updateChangedFlags(bits or 1))
            else -> MergedStatics.ContextMenuArea(first as androidx.compose.foundation.contextmenu.ContextMenuStateType, second as () -> Any?, third as (Nothing) -> Unit, fourth as Modifier, flag, fifth as ComposableLambda, composer, updateChangedFlags(bits or 1))
        }
    }
}
