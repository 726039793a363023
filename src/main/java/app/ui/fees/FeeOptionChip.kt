/*
 * Renders one fee-rate line for a selection chip. option picks both the FeeRates field and the
 * label text. The rate is formatted through FeeFormatter using usePreciseFees, and the label is
 * compared with selectedOption to pick accent or default text color. Each branch repeats the same
 * skip check before drawing.
 */
package app.ui.fees

import androidx.compose.runtime.Composer
import app.ui.theme.AppColors
import com.example.mempal.api.FeeRates
import androidx.compose.material3.TextCalls
import kotlin.jvm.internal.Lambda

/** Displays the fee option selected by [option], highlighted when it matches [selectedOption]. */
class FeeOptionChip(
    val rates: FeeRates,
    val selectedOption: String,
    val usePreciseFees: Boolean,
    val option: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /** Renders the fee option text with respective color. */
    override fun invoke(composer: Composer, changed: Int) {
        // Options 0 and 1 map to Next Block and 3 Blocks; any other value, not only 2, falls
        // through to 6 Blocks.
        when (option) {
            0 -> {
                // Masking with 0xb: changed 2 or 6 gives 2 and may skip, while changed 3 gives 3
                // and redraws the text.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fastestFee backs Next Block. The highlight test compares selectedOption with
                    // the exact label, so "next block" in lower case stays in defaultText.
                    val fastestFee = rates.fastestFee
                    TextCalls.Text(
                        "Next Block (" + FeeFormatter.format(usePreciseFees, fastestFee) + " sat/vB)",
                        null,
                        if (selectedOption == "Next Block") AppColors.accent else AppColors.defaultText,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131066
                    )
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // halfHourFee backs the 3 Blocks option.
                    val halfHourFee = rates.halfHourFee
                    TextCalls.Text(
                        "3 Blocks (" + FeeFormatter.format(usePreciseFees, halfHourFee) + " sat/vB)",
                        null,
                        if (selectedOption == "3 Blocks") AppColors.accent else AppColors.defaultText,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131066
                    )
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // hourFee backs the 6 Blocks option.
                    val hourFee = rates.hourFee
                    TextCalls.Text(
                        "6 Blocks (" + FeeFormatter.format(usePreciseFees, hourFee) + " sat/vB)",
                        null,
                        if (selectedOption == "6 Blocks") AppColors.accent else AppColors.defaultText,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131066
                    )
                }
            }
        }
    }
}
