package androidx.compose.material3;

import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.Shape;

/** material3 internals that the i0 names stand for (internal in Kotlin, public in bytecode). */
final class MaterialLocals {
    private MaterialLocals() {}

    static final CompositionLocal<?> typography = TypographyKt.getLocalTypography();
    static final CompositionLocal<?> shapes = ShapesKt.getLocalShapes();

    /** ShapeKeyTokens.value: [token] is the 1-based enum position (5 = CornerFull). */
    static Shape shapeOf(Shapes current, int token) {
        return ShapesKt.fromToken(current, ShapeKeyTokens.values()[token - 1]);
    }
}
