package w1

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

/**
 * PlacementScope's statics as R8 named them (they cannot live on the library's own type):
 * the motion-frame step of placeAutoMirrored and the $default forms of place, placeRelative, placeRelativeWithLayer.
 */
object PlacementScopes {
    private val motionFrame = PlacementScope::class.java
        .getDeclaredMethod("handleMotionFrameOfReferencePlacement", Placeable::class.java).apply { isAccessible = true }

    /** PlacementScope's private handleMotionFrameOfReferencePlacement, by reflection. */
    @JvmStatic fun a(scope: PlacementScope, placeable: Placeable) {
        motionFrame.invoke(scope, placeable)
    }
    @JvmStatic fun d(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.place(x, y) }
    @JvmStatic fun f(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelative(x, y) }
    @JvmStatic fun g(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelativeWithLayer(x, y) }
}
