package app.ui.fees;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** painterResource(id) in its compiled form (a Kotlin file facade, which Kotlin source cannot name). */
final class PainterResourceCall {
    private PainterResourceCall() {}

    static Painter painterResource(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
