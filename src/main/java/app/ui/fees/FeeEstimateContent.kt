/*
 * Renders a centered fee summary: a label, the fee in sats with thousands grouping, a unit line,
 * and a breakdown line of size times rate. The caller supplies all four values. Only the rate's
 * text goes through formatFeeRate, which also receives the precise flag.
 */
package app.ui.fees

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AmountColor
import app.ui.theme.LabelColor
import java.util.Locale

@Composable
internal fun ColumnScope.FeeEstimateContent(
    sats: Long,
    vBytes: Double,
    feeRate: Double,
    precise: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Estimated Fee", color = LabelColor, style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))
        // Locale.US fixes the grouping separator to a comma on any device locale, so 1234567 shows
        // as 1,234,567.
        Text(
            text = String.format(Locale.US, "%,d", sats),
            color = AmountColor,
            style = MaterialTheme.typography.headlineLarge
        )
        Text(
            text = "sats",
            color = AmountColor.copy(alpha = 0.8f),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        val rateText: String = formatFeeRate(precise, feeRate)
        // vBytes is rounded to two decimals with a dot, so 140.5 becomes 140.50 and the line reads
        // 140.50 vB × rate sat/vB.
        Text(
            text = String.format(Locale.US, "%.2f", vBytes) + " vB × " + rateText + " sat/vB",
            color = LabelColor.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
