/*
 * Builds the text-field magnifier modifier for a given center source. Each size the magnifier
 * reports is converted from dp to whole pixels with the given density and written into the shared
 * size state.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

/** textFieldMagnifier's platformMagnifier: a magnifier at the animated center that reports its size in pixels. */
class PlatformMagnifierLambda(private val density: Density, private val size: MutableState<Any?>, private val kind: Int) :
    Lambda<Modifier>(1), (() -> Offset) -> Modifier {
    /**
     * Wrapping center in a new lambda reads it afresh on every call. Sizes round per axis: 100.4
     * dp at density 2 gives 201 px.
     */
    override fun invoke(center: () -> Offset): Modifier = Modifier.magnifier(
        sourceCenter = { center() },
        onSizeChanged = { dp -> size.value = with(density) { IntSize(dp.width.roundToPx(), dp.height.roundToPx()) } }
    )
}
