package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Calls the compiled material3 buttons with $changed and $default as compiled Kotlin does. */
final class ButtonCalls {
    private ButtonCalls() {}

    /** Bits of the dropped parameters contentPadding (7) and interactionSource (8) are always set. */
    @SuppressWarnings("unchecked")
    static void button(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                       ButtonElevation elevation, BorderStroke border, Object content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, null, null,
            (Function3<? super androidx.compose.foundation.layout.RowScope, ? super Composer, ? super Integer, Unit>) content,
            composer, changed, defaults | (1 << 7) | (1 << 8));
    }

    /** Everything but onClick and content defaulted: modifier..interactionSource = bits 1..8. */
    @SuppressWarnings("unchecked")
    static void textButton(Function0<?> onClick, Object content, Composer composer, int changed) {
        ButtonKt.TextButton((Function0<Unit>) onClick, null, false, null, null, null, null, null, null,
            (Function3<? super androidx.compose.foundation.layout.RowScope, ? super Composer, ? super Integer, Unit>) content,
            composer, (changed & 0xe) | (changed & (0x7 << 27)), 0x1fe);
    }
}
