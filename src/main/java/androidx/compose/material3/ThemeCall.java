package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The compiled MaterialTheme(colorScheme, shapes, typography, content) with the first three defaulted. */
final class ThemeCall {
    private ThemeCall() {}

    @SuppressWarnings("unchecked")
    static void materialTheme(Object content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(null, null, null, (Function2<? super Composer, ? super Integer, Unit>) content,
            composer, (changed & 1) | (changed & (0x7 << 10)), 0x7);
    }
}
