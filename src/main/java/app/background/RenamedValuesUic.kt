@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.background

import androidx.compose.ui.unit.Constraints

// Constraints travel as their packed value (internal in ui-unit, public in bytecode).
val Constraints.packed: Long get() = value
fun Constraints.Companion.copy(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    val old = Constraints(c)
    return old.copy(
        if (mask and 1 != 0) old.minWidth else minWidth, if (mask and 2 != 0) old.maxWidth else maxWidth,
        if (mask and 4 != 0) old.minHeight else minHeight, if (mask and 8 != 0) old.maxHeight else maxHeight
    ).value
}
