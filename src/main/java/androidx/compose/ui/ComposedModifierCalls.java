/*
 * Gives static entry points to the library's composed() and to materializeModifier, so code can
 * build composed modifiers and later resolve them with a composer.
 */
package androidx.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

/** ComposedModifierKt: materializeModifier and composed(factory). */
public final class ComposedModifierCalls {
    private ComposedModifierCalls() {}

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composed(Modifier modifier, Function3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> factory) {
        // Passes the no-inspector info, so the modifier built here carries no inspection data.
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
