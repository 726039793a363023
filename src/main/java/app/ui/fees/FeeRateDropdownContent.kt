/*
 * Renders the anchor text field and option list of the fee rate dropdown, using the
 * ExposedDropdownMenuBoxScope its caller passes in. The field is editable only in "Custom" mode,
 * where it shows customText and sends edits to onTextChange. In the preset modes it is read-only
 * and shows presetText. Whether the menu is open lives in expandedState, which the caller owns:
 * the trailing icon reads it, and a dismissal or an item tap sets it to false. A tapped label goes
 * to onOptionSelected, and the caller is expected to recompose with the new selectedOption.
 */
package app.ui.fees

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.example.mempal.api.FeeRates
import theme.AccentColor
import theme.SurfaceColor
import theme.TextColor

/** Inner content for the fee rate mode dropdown menu box. */
@OptIn(ExperimentalMaterial3Api::class)
class FeeRateDropdownContent(
    val selectedOption: String,
    val customText: String,
    val presetText: String,
    val precise: Boolean,
    val onTextChange: (String) -> Unit,
    val expandedState: MutableState<Boolean>,
    val rates: FeeRates?,
    val onOptionSelected: (String) -> Unit
) {
    @Composable
    operator fun invoke(menuBox: ExposedDropdownMenuBoxScope) {
        // menuAnchor and ExposedDropdownMenu are members of the menu box scope, which is why the
        // whole body runs inside with(menuBox).
        with(menuBox) {
            // Custom mode shows the user's own text, and the other modes show the label that
            // FeeRateSection builds from the current rates.
            val selectedLabel = if (selectedOption == "Custom") customText else presetText
            val isNotCustom = selectedOption != "Custom"
            // This matches readOnly below, so that only the Custom field is marked as an editable
            // anchor.
            val anchorType = if (selectedOption == "Custom") {
                MenuAnchorType.PrimaryEditable
            } else {
                MenuAnchorType.PrimaryNotEditable
            }
            // The forwarding lambda is rebuilt only when selectedOption, precise or onTextChange
            // changes, so other recompositions hand the same instance to the text field.
            val onValueChange = remember(selectedOption, precise, onTextChange) {
                { newValue: String -> onTextChange(newValue) }
            }

            // Precise mode requests a decimal keyboard and other modes a whole-number one. This
            // only picks the keyboard and does not filter the characters that reach onTextChange.
            OutlinedTextField(
                value = selectedLabel,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth().menuAnchor(anchorType),
                readOnly = isNotCustom,
                label = { Text(selectedOption) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (precise) KeyboardType.Decimal else KeyboardType.Number
                ),
                singleLine = true,
                colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
                    focusedTextColor = TextColor,
                    unfocusedTextColor = TextColor,
                    focusedBorderColor = AccentColor,
                    unfocusedBorderColor = TextColor,
                    focusedLabelColor = AccentColor,
                    unfocusedLabelColor = TextColor
                )
            )

            // The open state comes from the shared expandedState, so the menu box's toggle and the
            // close actions here act on the same flag.
            ExposedDropdownMenu(
                expanded = expandedState.value,
                onDismissRequest = { expandedState.value = false },
                containerColor = SurfaceColor
            ) {
                // These labels must match the strings compared against selectedOption here and in
                // FeeRateSection. A tap hands the label to onOptionSelected and closes the menu.
                listOf("Next Block", "3 Blocks", "6 Blocks", "Custom").forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option) },
                        onClick = {
                            onOptionSelected(option)
                            expandedState.value = false
                        }
                    )
                }
            }
        }
    }
}
