/*
 * Routes each emitted value to one of three consumers chosen by kind, with first and second
 * holding what that consumer needs: an animatable and a scope, a ripple handler and a scope, or a
 * listener and a work spec. Any kind other than 3 or 4 takes the constraints branch.
 */
package app.background

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.selection.SelectionMagnifierValues
import androidx.compose.material.ripple.RippleInteractionHandler

/**
 * Flow collectors: 3 moves the magnifier's animatable to each target (animated between lines, snapped within one),
 * 4 hands each interaction to a ripple node, 8 reports each constraints state of a work spec to its listener.
 */
class CollectorLambda(private val kind: Int, private val first: Any?, private val second: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> {
                val animatable = first as Animatable<Offset, AnimationVector2D>
                val target = value as Offset
                // The magnifier animates only when both offsets are specified and the y changes;
                // for example, (10,5) to (40,5) snaps, and so does a move from an unspecified
                // value.
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    (second as CoroutineScope).launch { animatable.animateTo(target, SelectionMagnifierValues.MagnifierSpringSpec) }
                } else {
                    // The animate branch launches the animation and returns at once, while this
                    // branch completes the move before emit returns.
                    animatable.snapTo(target)
                }
            }
            4 -> (first as RippleInteractionHandler).onInteraction(value as Interaction, second as CoroutineScope)
            else -> (first as OnConstraintsStateChangedListener).onConstraintsStateChanged(second as WorkSpec, value as ConstraintsState)
        }
    }
}
