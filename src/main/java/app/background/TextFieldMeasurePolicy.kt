package app.background

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

/**
 * CoreTextField's measure policy: lays the field's text out in the constraints, reports a new layout to
 * [onTextLayout] and keeps it in [state], and takes the text's size with its first and last baselines.
 */
class TextFieldMeasurePolicy(
    private val state: TextFieldUiState,
    private val onTextLayout: Function1<Any?, Any?>,
    private val value: TextFieldValue,
    private val mapping: OffsetMapping,
    private val density: Density,
    private val maxLines: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val measurer = checkNotNull(state.textMeasurer) { "text field measured before its text measurer was set" }
        val result = measurer.measure(value.annotatedString, state.textStyle, maxLines = maxLines, constraints = constraints)
        val previous = Snapshot.withoutReadObservation { state.layoutResult }
        if (previous != result) {
            state.layoutResult = result
            onTextLayout(result)
        }
        return layout(result.size.width, result.size.height,
            mapOf(FirstBaseline to result.firstBaseline.roundToInt(), LastBaseline to result.lastBaseline.roundToInt())) {}
    }
}
