/*
 * Forwards to the library Canvas composable, narrowing the untyped onDraw block to a function that
 * draws in a DrawScope.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The compiled foundation Canvas(modifier, onDraw). */
final class CanvasJavaCall {
    private CanvasJavaCall() {}

    @SuppressWarnings("unchecked")
    static void canvas(Modifier modifier, Function1<?, ?> onDraw, Composer composer, int changed) {
        // The cast checks only that onDraw is a Function1; its parameter type is never checked
        // here.
        CanvasKt.Canvas(modifier, (Function1<? super androidx.compose.ui.graphics.drawscope.DrawScope, Unit>) onDraw, composer, changed);
    }
}
