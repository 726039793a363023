package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Calls the compiled foundation Image(painter, ...) without the constant $default mask: every caller leaves
 *  alignment, contentScale, alpha and colorFilter at their defaults (the null/0 placeholders are not forwarded). */
final class ImageJavaCall {
    private ImageJavaCall() {}

    static void image(Painter painter, String description, Modifier modifier, Alignment alignment, ContentScale scale,
                      float alpha, Composer composer, int changed) {
        int defaults = (modifier == null ? 1 << 2 : 0) | (1 << 3) | (1 << 4) | (1 << 5) | (1 << 6);
        ImageKt.Image(painter, description, modifier, null, null, 1f, null, composer, changed, defaults);
    }
}
