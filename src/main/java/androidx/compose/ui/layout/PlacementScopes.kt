package androidx.compose.ui.layout

import androidx.compose.ui.layout.Placeable.PlacementScope

/**
 * PlacementScope's statics (they cannot live on the library's own type):
 * the motion-frame step of placeAutoMirrored and the $default forms of place, placeRelative, placeRelativeWithLayer.
 */
object PlacementScopes {
    private val motionFrame = PlacementScope::class.java
        .getDeclaredMethod("handleMotionFrameOfReferencePlacement", Placeable::class.java).apply { isAccessible = true }

    /** PlacementScope's private handleMotionFrameOfReferencePlacement, by reflection. */
    @JvmStatic fun handleMotionFrameOfReferencePlacement(scope: PlacementScope, placeable: Placeable) {
        motionFrame.invoke(scope, placeable)
    }
    @JvmStatic fun place(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.place(x, y) }
    @JvmStatic fun placeRelative(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelative(x, y) }
    @JvmStatic fun placeRelativeWithLayer(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelativeWithLayer(x, y) }
}
