/*
 * Provides a static OutlinedTextField entry that takes its arguments, both changed masks and the
 * default mask in the caller's order, and forwards them unchanged to
 * TextFieldCalls.outlinedTextField.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 OutlinedTextField(value: String, ...), reduced: placeholder, leadingIcon, prefix, suffix and shape
 * dropped (always default; their `$default` bits are set by every caller).
 */
object OutlinedTextFieldCalls {
    /**
     * Untyped slots such as textStyle, label and keyboardOptions are passed on as Any? without
     * checks, so their types are settled only in TextFieldCalls.
     */
    @JvmStatic
    fun OutlinedTextField(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, colors: TextFieldColors, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = TextFieldCalls.outlinedTextField(
        value, onValueChange, modifier, enabled, readOnly, textStyle, label, trailingIcon, supportingText, isError,
        visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, colors,
        composer, changed, changed1, default
    )
}
