package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

/** LayoutModifierKt.layout. */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier =
        @Suppress("UNCHECKED_CAST") modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)
}
