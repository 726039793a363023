package painting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Paint
import geometry.Extent

/** A shader brush's drawing state: the size it is drawn at and the paint holding the shader. */
class ShaderBrushPainter(val paint: Paint) {
    val size: MutableState<Extent> = mutableStateOf(Extent(0x7FC000007FC00000L))
}
