/*
 * Reads the precise-fees setting and the view model's fee rates as Compose state. It then lays out
 * a size field, the rate picker card and, once both numbers parse, an estimate card. Every value
 * is hoisted: the fields and the picker only report edits through the on…Change callbacks, and the
 * form recomposes with the strings the caller passes back. The chosen option maps to one of the
 * three fetched rates or to the parsed custom text, so a missing fetch or unparsable text hides
 * the estimate rather than showing zero.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.theme.CardBackground
import app.ui.fees.DigitsFilterLambda
import app.ui.fees.FeeEstimateContent
import app.ui.fees.FeeRateSection
import app.viewmodel.HomeViewModel
import com.example.mempal.repository.SettingsRepository
import kotlin.math.ceil

/**
 * The input-form tab, a fee calculator: a transaction size in vB ([size]) priced at the fee rate chosen in
 * FeeRateSection ([option], or [customRate] for Custom) gives FeeEstimateContent's estimate.
 * The caller keeps further fields ([date] to [detail]) that no piece of this form reads.
 */
@Composable
fun InputFormScreen(
    modifier: Modifier,
    viewModel: HomeViewModel,
    size: String,
    onSizeChange: (String) -> Unit,
    customRate: String,
    onCustomRateChange: (String) -> Unit,
    option: FormOption,
    onOptionChange: (FormOption) -> Unit,
    date: String,
    onDateChange: (String) -> Unit,
    note: String,
    onNoteChange: (String) -> Unit,
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    error: String,
    onErrorChange: (String) -> Unit,
    detail: String,
    onDetailChange: (String) -> Unit,
) {
    // The repository is looked up from the current context on each composition. Its settings flow
    // is collected, so toggling precise fees recomposes the whole form.
    val repository = SettingsRepository.getInstance(LocalContext.current)
    val precise = repository.getSettings().collectAsState().value.usePreciseFees
    // Null until the view model has fetched rates; while it is null, the three preset options
    // yield no rate and the estimate card is left out.
    val rates = viewModel.feeRates.collectAsState().value
    // Scope bound to this composition and handed to FeeRateSection; coroutines started in it are
    // cancelled when the form leaves the composition.
    val scope = rememberCoroutineScope()
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Edits reach onSizeChange only through DigitsFilterLambda, built with the Custom label
        // and the same true flag the rate field gets while Custom is chosen.
        OutlinedTextField(
            value = size,
            onValueChange = DigitsFilterLambda(FormOption.CUSTOM.label, true, onSizeChange),
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Transaction Size (vB)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        Card(colors = CardDefaults.cardColors(containerColor = CardBackground)) {
            // FeeRateSection returns a content function that is invoked at once with the Card's
            // scope (this). Its trailing lambda maps the picked label back through fromLabel,
            // which throws if no entry has that label.
            FeeRateSection(
                option.label, customRate, rates, viewModel, scope, repository, precise,
                DigitsFilterLambda(option.label, true, onCustomRateChange),
            ) { onOptionChange(FormOption.fromLabel(it)) }(this)
        }
        val feeRate = when (option) {
            FormOption.NEXT_BLOCK -> rates?.fastestFee
            FormOption.THREE_BLOCKS -> rates?.halfHourFee
            FormOption.SIX_BLOCKS -> rates?.hourFee
            FormOption.CUSTOM -> customRate.toDoubleOrNull()
        }
        // Empty or partial input such as "" or "." parses to null and hides the estimate.
        val vBytes = size.toDoubleOrNull()
        if (feeRate != null && vBytes != null) {
            Card(colors = CardDefaults.cardColors(containerColor = CardBackground)) {
                // The total is rounded up to whole sats: 141 vB at 2.5 sat/vB is 352.5, and ceil
                // makes it 353.
                FeeEstimateContent(ceil(vBytes * feeRate).toLong(), vBytes, feeRate, precise)
            }
        }
    }
}
