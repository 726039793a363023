/*
 * Renders one of several fee-screen labels as a callable taking a composer. invoke forwards to the
 * label lambda, where mode picks which Text to show and how feeLabel shapes its text or colour.
 */
package app.ui.fees

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import app.ui.theme.AccentColor
import app.ui.theme.TextColor

class FeeLabelContent(private val feeLabel: String, private val mode: Int) : Function2<Composer, Int, Unit> {
    /**
     * The int received here is forwarded unchanged as the lambda's changed value.
     */
    override operator fun invoke(composer: Composer, unused: Int) { (label as ComposableLambda).invoke(composer, unused) }

    private val label: @Composable () -> Unit = {
        when (mode) {
            0 -> Text(text = feeLabel, color = Color.Gray, style = MaterialTheme.typography.bodyLarge)
            // Only the exact string "Custom" selects the custom-rate heading; any other feeLabel
            // gives the generic prompt.
            1 -> Text(text = if (feeLabel == "Custom") "Custom fee rate (sat/vB)" else "Select Fee Rate")
            2 -> Text(text = "Custom", color = if (feeLabel == "Custom") AccentColor else TextColor)
            3 -> Text(text = feeLabel, color = TextColor)
            4 -> Text(text = feeLabel, color = TextColor)
            else -> Text(text = if (feeLabel == "minutes") "Minutes" else "Seconds")
        }
    }
}
