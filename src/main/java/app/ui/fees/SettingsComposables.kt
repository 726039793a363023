/*
 * Defines two private composable lambdas for settings text entry and exposes them, with two state
 * setters, through one object. Both fields keep their own text in rememberSaveable, starting empty
 * whatever the caller holds, and report every edit to onValueChange. The dropdown variant adds a
 * one-item menu that fills in the placeholder. The object's entry points cast each lambda to
 * ComposableLambda and invoke it with an explicit composer and change mask.
 */
package app.ui.fees

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** A settings text field that keeps what is typed, labelled [label], showing [placeholder] while empty. */
private val settingsTextField: @Composable (String, (String) -> Unit, String, Modifier) -> Unit =
    { label, onValueChange, placeholder, modifier ->
        var text by rememberSaveable { mutableStateOf("") }
        OutlinedTextField(
            value = text,
            onValueChange = { text = it; onValueChange(it) },
            modifier = modifier,
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            singleLine = true
        )
    }

/** The same field with a menu offering [placeholder] as its value. */
@OptIn(ExperimentalMaterial3Api::class)
private val settingsDropdown: @Composable (String, (String) -> Unit, String, Modifier) -> Unit =
    { label, onValueChange, placeholder, modifier ->
        var expanded by remember { mutableStateOf(false) }
        var text by rememberSaveable { mutableStateOf("") }
        ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }, modifier = modifier) {
            // menuAnchor ties the menu's position to this field; edits update the kept text and
            // are forwarded, as in the plain field.
            OutlinedTextField(
                value = text,
                onValueChange = { text = it; onValueChange(it) },
                modifier = Modifier.fillMaxWidth().menuAnchor(),
                label = { Text(label) },
                placeholder = { Text(placeholder) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
                singleLine = true
            )
            // Dismissing the menu only closes it; the text keeps its value.
            ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Picking the only item makes the placeholder both the shown text and the reported
                // value, then closes the menu.
                DropdownMenuItem(text = { Text(placeholder) }, onClick = {
                    text = placeholder
                    onValueChange(placeholder)
                    expanded = false
                })
            }
        }
    }

object SettingsComposables {
    fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
        state.value = expanded
    }

    /**
     * Does what setExpanded does for a state typed as MutableState<Any?>; the unchecked cast does
     * not check that the state holds a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateFlag(state: MutableState<Any?>?, value: Boolean) = setExpanded(state as MutableState<Boolean>, value)

    /**
     * The lambda is invoked as a ComposableLambda with its four arguments, followed by the
     * composer and change mask.
     */
    fun SettingsTextField(
        label: String, onValueChange: (String) -> Unit, placeholder: String, modifier: Modifier, composer: Composer, changed: Int
    ) = (settingsTextField as ComposableLambda).invoke(label, onValueChange, placeholder, modifier, composer, changed)

    fun SettingsDropdown(
        label: String, onValueChange: (String) -> Unit, placeholder: String, modifier: Modifier, composer: Composer, changed: Int
    ) = (settingsDropdown as ComposableLambda).invoke(label, onValueChange, placeholder, modifier, composer, changed)
}
