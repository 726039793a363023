/*
 * Forwards a text-field call whose arguments arrive loosely typed to the library's compiled
 * OutlinedTextField, casting each argument to the parameter type it needs. The placeholder,
 * leading icon, prefix, suffix and shape slots are passed as null. Their bits, which are parameter
 * indices 7, 8, 10, 11 and 21 in the callee's list, are ORed into the default mask so the callee
 * uses its own defaults instead of the nulls. The caller's two changed words go through unchanged,
 * and the third changed word is zero.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The compiled OutlinedTextField(String, ...) with $changed and $default as compiled Kotlin passes them. */
final class TextFieldCalls {
    private TextFieldCalls() {}

    /** Bits of the dropped parameters: placeholder 7, leadingIcon 8, prefix 10, suffix 11, shape 21. */
    private static final int DROPPED = (1 << 7) | (1 << 8) | (1 << 10) | (1 << 11) | (1 << 21);

    @SuppressWarnings("unchecked")
    static void outlinedTextField(String value, Function1<?, ?> onValueChange, Modifier modifier, boolean enabled,
                                  boolean readOnly, Object textStyle, Object label, Object trailingIcon, Object supportingText,
                                  boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions,
                                  boolean singleLine, int maxLines, int minLines, Object interactionSource,
                                  TextFieldColors colors, Composer composer, int changed, int changed1, int defaults) {
        // The casts are unchecked, so an argument of the wrong type fails here with
        // ClassCastException. With defaults 0 the callee receives 0x200D80, which is 0x80 | 0x100
        // | 0x400 | 0x800 | 0x200000 and marks only the five nulled slots as defaulted.
        OutlinedTextFieldKt.OutlinedTextField(value, (Function1<? super String, Unit>) onValueChange, modifier, enabled, readOnly,
            (TextStyle) textStyle, (Function2<? super Composer, ? super Integer, Unit>) label, null, null,
            (Function2<? super Composer, ? super Integer, Unit>) trailingIcon, null, null,
            (Function2<? super Composer, ? super Integer, Unit>) supportingText, isError,
            (VisualTransformation) visualTransformation, (KeyboardOptions) keyboardOptions, (KeyboardActions) keyboardActions,
            singleLine, maxLines, minLines, (MutableInteractionSource) interactionSource, null, colors, composer,
            changed, changed1, 0, defaults | DROPPED);
    }
}
