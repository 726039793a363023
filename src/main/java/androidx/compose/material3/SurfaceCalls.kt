/*
 * Draws a material3 Surface from packed arguments. Surface resolves each defaulted argument from
 * [default], and the private lambda fills a null shape, colour or content colour.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content), reduced (border dropped). */
object SurfaceCalls {
    @JvmStatic
    fun Surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, content: ComposableLambda, composer: Composer, changed: Int, default: Int
    ) {
        // Bit 0 is modifier, 2 is color, 3 is contentColor, 4 is tonalElevation and 5 is
        // shadowElevation; bit 1 is not read, and a null shape is handled in the lambda. For
        // example, default = 48 sets both elevations to 0.dp. The mask changed and 0x7ffff keeps
        // bits 0..18, the slots of the first six parameters.
        fun defaulted(bit: Int) = default and (1 shl bit) != 0
        (surface as ComposableLambda).invoke(
            if (defaulted(0)) Modifier else modifier!!, shape, if (defaulted(2)) null else Color(color.toULong()),
            if (defaulted(3)) null else Color(contentColor.toULong()), if (defaulted(4)) 0.dp else tonalElevation.dp,
            if (defaulted(5)) 0.dp else shadowElevation.dp, content, composer, changed and 0x7ffff
        )
    }

    /**
     * A null color becomes the theme's surface colour, and a null contentColor becomes
     * contentColorFor that chosen colour, so both follow the current MaterialTheme; a null shape
     * becomes RectangleShape.
     */
    private val surface: @Composable (Modifier, Shape?, Color?, Color?, Dp, Dp, @Composable () -> Unit) -> Unit =
        { modifier, shape, color, contentColor, tonal, shadow, content ->
            val surfaceColor = color ?: androidx.compose.material3.MaterialTheme.colorScheme.surface
            Surface(
                modifier, shape ?: androidx.compose.ui.graphics.RectangleShape, surfaceColor,
                contentColor ?: contentColorFor(surfaceColor), tonal, shadow, content = content
            )
        }
}
