package l4;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** R8-merged static holder: foundation Canvas(modifier, onDraw). */
public final class f0 {
    private f0() {}

    @SuppressWarnings("unchecked")
    public static void a(Modifier modifier, Function1<?, ?> onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, (Function1<? super androidx.compose.ui.graphics.drawscope.DrawScope, Unit>) onDraw, composer, changed);
    }
}
