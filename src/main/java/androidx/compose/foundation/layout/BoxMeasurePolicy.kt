package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Box.kt's BoxMeasurePolicy is private there: the box alignment its placement reads. */
class BoxAlignmentPolicy(val alignment: Alignment, val propagateMinConstraints: Boolean)

typealias BoxMeasurePolicy = BoxAlignmentPolicy

/** Box.kt's private placeInBox: a child's own Modifier.align wins over the box alignment. */
fun Placeable.PlacementScope.placeInBox(
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment
) {
    val childAlignment = BoxChildAlignment.of(measurable.parentData) ?: alignment
    placeable.place(
        childAlignment.align(IntSize(placeable.width, placeable.height), IntSize(boxWidth, boxHeight), layoutDirection)
    )
}
