/*
 * Wraps an outlined numeric text field behind a plain function that takes a composer, so callers
 * can pass a nullable modifier and an untyped change callback.
 */
package ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/** Settings text fields in compiled form (composer and changed flags last). */
object SettingFields {
    /** A numeric single-line field; [onValueChange] receives the new text. */
    fun NumberSettingField(value: String, onValueChange: (Any?) -> Any?, label: String, modifier: Modifier?,
                           composer: Composer, changed: Int) {
        (numberField as ComposableLambda).invoke(value, onValueChange, label, modifier ?: Modifier, composer, changed and 0x3fe)
    }

    /**
     * Each edit's text goes to the callback unchanged and its return value is dropped; this code
     * does no filtering, the Number keyboard type being only a hint. A null modifier has already
     * become Modifier before fillMaxWidth.
     */
    private val numberField: @Composable (String, (Any?) -> Any?, String, Modifier) -> Unit = { value, onValueChange, label, modifier ->
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            label = { Text(label) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = modifier.fillMaxWidth()
        )
    }
}
