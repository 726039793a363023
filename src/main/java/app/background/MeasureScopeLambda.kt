/*
 * Placement block that puts one Placeable at the origin, picking the call by kind. Kinds 0, 3, 5,
 * 7, 8 and any unknown kind use placeRelative, and kinds 1, 2 and 4 use place. Kind 9 uses
 * placeRelativeWithLayer, and kind 6 works out the relative position inline.
 */
package app.background

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda
import util.PackingUtils
import androidx.compose.ui.layout.PlacementScopes

class MeasureScopeLambda(
    val placeable: Placeable,
    val kind: Int,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            0 -> PlacementScopes.placeRelative(scope, placeable, 0, 0)
            1 -> PlacementScopes.place(scope, placeable, 0, 0)
            2 -> PlacementScopes.place(scope, placeable, 0, 0)
            3 -> PlacementScopes.placeRelative(scope, placeable, 0, 0)
            4 -> PlacementScopes.place(scope, placeable, 0, 0)
            5 -> PlacementScopes.placeRelative(scope, placeable, 0, 0)
            // Kind 6 reads the parent's layout direction and width from the scope itself instead
            // of calling placeRelative.
            6 -> {
                // The origin is used for left-to-right layouts, or when widthOfParent() is zero. Otherwise x
                // is derived from the end.
                if (scope.layoutDirectionOfParent() == LayoutDirection.Ltr || scope.widthOfParent() == 0) {
                    PlacementScopes.handleMotionFrameOfReferencePlacement(scope, placeable)
                    // The packed zero offset is shifted by packedApparentToRealOffset before
                    // placement, with zIndex 0 and no layer block.
                    placeable.placeAtPacked(IntOffset.plusPacked(0L, placeable.packedApparentToRealOffset), 0.0f, null)
                } else {
                    // Mirrors the horizontal position for right-to-left layouts
                    val start = 0
                    // For example, widthOfParent() of 300 and width of 120 give end 180, so PackingUtils.pack receives 180
                    // and 0.
                    val end = scope.widthOfParent() - placeable.width
                    // Because start stays zero, the first value given to PackingUtils.pack is
                    // simply end.
                    val x = PackingUtils.pack(end - start, start)
                    // Both branches call handleMotionFrameOfReferencePlacement just before
                    // placeAtPacked.
                    PlacementScopes.handleMotionFrameOfReferencePlacement(scope, placeable)
                    placeable.placeAtPacked(IntOffset.plusPacked(x, placeable.packedApparentToRealOffset), 0.0f, null)
                }
            }
            7 -> PlacementScopes.placeRelative(scope, placeable, 0, 0)
            8 -> PlacementScopes.placeRelative(scope, placeable, 0, 0)
            9 -> PlacementScopes.placeRelativeWithLayer(scope, placeable, 0, 0)
            else -> PlacementScopes.placeRelative(scope, placeable, 0, 0)
        }
    }
}
