/*
 * FeeRatesCard opens a restart group under a fixed integer key, handing over a RecomposeLambda
 * built from its own arguments, and draws this pass by invoking the private feeRatesCard lambda.
 * That lambda reads the precise-fees setting, then fills an InfoCard with three ValueRow lines,
 * one per fetched rate. ValueRow is shared within the module: the label sits at the start in the
 * text colour, and the value sits at the end in the accent colour and a larger style.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.background.RecomposeLambda
import app.home.restartGroup
import app.home.unsafeCast
import app.ui.theme.AccentColor
import app.ui.theme.TextColor
import app.ui.fees.InfoCard
import app.ui.fees.formatFeeRate
import com.example.mempal.api.FeeRates
import com.example.mempal.repository.SettingsRepository

/** The dashboard's fee-rate card (compiled form; RecomposeLambda kind 2 restarts it). */
fun FeeRatesCard(feeRates: FeeRates, dimmed: Boolean, composer: Composer, changed: Int) =
    restartGroup(composer, 0x46656573, unsafeCast(RecomposeLambda(feeRates, dimmed, changed, 2))) { c ->
        (feeRatesCard as ComposableLambda).invoke(feeRates, dimmed, c, changed)
    }

/**
 * FeeRatesCard casts this to ComposableLambda, so it must stay a plain composable lambda. The
 * precise flag is re-read on each composition, so a settings change reformats all three rates.
 */
private val feeRatesCard: @Composable (FeeRates, Boolean) -> Unit = { rates, dimmed ->
    val precise = SettingsRepository.getInstance(LocalContext.current).getSettings().collectAsState().value.usePreciseFees
    InfoCard(dimmed, Icons.Filled.AttachMoney, "Fee Rates", loading = false, description = "sat/vB") {
        Column {
            // The labels match FormOption's preset labels and pair them with fastestFee,
            // halfHourFee and hourFee, the same way InputFormScreen does.
            ValueRow("Next Block", formatFeeRate(precise, rates.fastestFee))
            ValueRow("3 Blocks", formatFeeRate(precise, rates.halfHourFee))
            ValueRow("6 Blocks", formatFeeRate(precise, rates.hourFee))
        }
    }
}

@Composable
internal fun ValueRow(label: String, value: String) {
    // SpaceBetween pushes the label to the start and the value to the end of the full row width.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = TextColor, style = MaterialTheme.typography.bodyLarge)
        Text(value, color = AccentColor, style = MaterialTheme.typography.titleLarge)
    }
}
