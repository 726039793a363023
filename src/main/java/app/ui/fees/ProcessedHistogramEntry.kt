/*
 * One histogram row already formatted for display: range text, summed text and colour.
 */
package app.ui.fees

import androidx.compose.ui.graphics.Color

data class ProcessedHistogramEntry(
    val rangeStr: String,
    val formattedSum: String,
    val color: Color
)
