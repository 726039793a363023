package app.background

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import kotlin.jvm.internal.Lambda

/**
 * drawCursorHandle's cache block: over the content, the text cursor handle in [color] -- a circle of half the
 * width with its top-left quarter squared, turned 45 degrees so the corner points up at the cursor.
 */
class ColorDrawLambda(private val color: Long, private val kind: Int) : Lambda<DrawResult>(1), (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = with(scope) {
        val radius = size.width / 2f
        val handle = Color(color.toULong())
        onDrawWithContent {
            drawContent()
            translate(left = radius) {
                rotate(degrees = 45f, pivot = Offset.Zero) {
                    drawCircle(handle, radius, center = Offset(radius, radius))
                    drawRect(handle, topLeft = Offset.Zero, size = Size(radius, radius))
                }
            }
        }
    }
}
