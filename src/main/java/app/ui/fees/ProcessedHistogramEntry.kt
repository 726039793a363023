package app.ui.fees

/**
 * Holds display-ready text. The range and the sum are stored as Strings, not as numbers.
 */
data class ProcessedHistogramEntry(
    val rangeStr: String,
    val formattedSum: String,
    val color: g1.u_2
)
