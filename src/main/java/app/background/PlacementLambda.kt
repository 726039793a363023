/*
 * Places the measured content at the layout's origin; placeRelative mirrors that position in
 * right-to-left layouts.
 */
package app.background

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

/** textFieldMinSize's placement block: `{ placeable.placeRelative(0, 0) }`. */
class PlacementLambda(private val placeable: Placeable, private val kind: Int) :
    Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.placeRelative(0, 0) }
}
