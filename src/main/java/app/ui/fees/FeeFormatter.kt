package app.ui.fees

import java.util.Locale
import kotlin.math.roundToLong

/** A fee rate in sat/vB: two decimals when precise, else rounded to a whole number. */
fun formatFeeRate(precise: Boolean, rate: Double): String =
    if (precise) String.format(Locale.US, "%.2f", rate) else rate.roundToLong().toString()

object FeeFormatter {
    fun format(precise: Boolean, rate: Double): String = formatFeeRate(precise, rate)
}
