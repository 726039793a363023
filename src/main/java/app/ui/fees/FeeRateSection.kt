/*
 * Shows the fee rate header with a refresh button, and below it the fee mode dropdown, whose body
 * is built by FeeRateDropdownContent. The caller owns the selection and the custom text: this
 * class only reads selectedOption and customText and reports changes through onCustomChange and
 * onFeeSelected. Each tap on the refresh button starts feeState.refresh(repository) in the
 * supplied coroutine scope and spins the icon one full turn. The menu's open state is remembered
 * here and shared with the dropdown content, which closes the menu after a pick or a dismissal.
 */
package app.ui.fees

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.example.mempal.api.FeeRates
import com.example.mempal.repository.SettingsRepository
import app.connection.ApiRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AccentColor

/** Builds the fee rate section UI inside a card. */
@OptIn(ExperimentalMaterial3Api::class)
class FeeRateSection(
    val selectedOption: String,
    val customText: String,
    val rates: FeeRates?,
    val feeState: ApiRequester,
    val coroutineScope: CoroutineScope,
    val repository: SettingsRepository,
    val precise: Boolean,
    val onCustomChange: (String) -> Unit,
    val onFeeSelected: (String) -> Unit
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        val modifier = Modifier.fillMaxWidth().padding(16.dp)

        Column(modifier = modifier) {
            // Each tap raises the target by 360 and it is never reset, so each tap animates one
            // more turn from wherever the icon is (0 to 360, then 360 to 720). A tap in the middle
            // of a spin retargets the animation that is already running.
            val rotationTarget = remember { mutableFloatStateOf(0f) }
            val rotation = animateFloatAsState(
                targetValue = rotationTarget.floatValue,
                animationSpec = tween(durationMillis = 500, easing = LinearEasing),
                label = "refresh_rotation"
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Fee Rate",
                    color = AccentColor,
                    style = MaterialTheme.typography.headlineMedium
                )
                // The spin and the request are independent. launch returns at once, so the icon
                // turns for 500 ms whether the refresh finishes sooner or later.
                IconButton(
                    onClick = {
                        rotationTarget.floatValue += 360f
                        coroutineScope.launch { feeState.refresh(repository) }
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = null,
                        modifier = Modifier.rotate(rotation.value)
                    )
                }
            }

            Spacer(Modifier.height(12.dp))

            val expandedState = remember { mutableStateOf(false) }
            // The order of checks matters. Custom comes first, so it never shows Loading.... Each
            // preset reads its own field: Next Block uses fastestFee, 3 Blocks uses halfHourFee
            // and 6 Blocks uses hourFee. A preset with no rates yet shows Loading..., and an
            // option that matches none of these, with rates present, shows Select fee rate.
            val presetText = if (selectedOption == "Custom") {
                customText
            } else if (selectedOption == "Next Block" && rates != null) {
                "Next Block (${formatFeeRate(precise, rates.fastestFee)} sat/vB)"
            } else if (selectedOption == "3 Blocks" && rates != null) {
                "3 Blocks (${formatFeeRate(precise, rates.halfHourFee)} sat/vB)"
            } else if (selectedOption == "6 Blocks" && rates != null) {
                "6 Blocks (${formatFeeRate(precise, rates.hourFee)} sat/vB)"
            } else if (rates == null) {
                "Loading..."
            } else {
                "Select fee rate"
            }

            // A tap on the anchor flips the flag here, while closing is done inside the content by
            // setting the same state object to false.
            ExposedDropdownMenuBox(
                expanded = expandedState.value,
                onExpandedChange = { expandedState.value = !expandedState.value }
            ) {
                // Arguments are positional: this section's onCustomChange becomes the text-change
                // handler, and onFeeSelected becomes onOptionSelected, which receives the chosen
                // menu label.
                FeeRateDropdownContent(
                    selectedOption,
                    customText,
                    presetText,
                    precise,
                    onCustomChange,
                    expandedState,
                    rates,
                    onFeeSelected
                )(this)
            }
        }
    }

    /**
     * Both helpers pass their arguments unchanged to SettingsComposables; nothing in this class
     * calls them.
     */
    companion object {
        fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) = SettingsComposables.setExpanded(state, expanded)
        fun updateToggle(state: MutableState<Any?>?, toggle: Boolean) = SettingsComposables.updateFlag(state, toggle)
    }
}
