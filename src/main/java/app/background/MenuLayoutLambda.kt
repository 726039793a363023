/*
 * Measures the menu's content under adjusted constraints and places it at the origin of a layout
 * of exactly its size. The anchor width and the height cap are read from int states during
 * measurement.
 */
package app.background

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The measure block of material3's ExposedDropdownMenuBoxScope.exposedDropdownSize(matchTextFieldWidth): the menu
 * takes the anchor's width when [matchTextFieldWidth] and at most [menuMaxHeight]. [kind] is the merged-lambda index.
 */
class MenuLayoutLambda(
    private val kind: Int, private val anchorWidth: MutableIntState, private val menuMaxHeight: MutableIntState,
    private val matchTextFieldWidth: Boolean
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val width = anchorWidth.intValue
        // Matching pins both width bounds to the anchor, so an anchor of 300 gives min = max =
        // 300; the height cap is the smaller of the incoming max and menuMaxHeight.
        val placeable = measurable.measure(
            constraints.copy(
                minWidth = if (matchTextFieldWidth) width else constraints.minWidth,
                maxWidth = if (matchTextFieldWidth) width else constraints.maxWidth,
                maxHeight = minOf(constraints.maxHeight, menuMaxHeight.intValue)
            )
        )
        return scope.layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
