package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * ImageVector.Builder in its reduced form: the constructor takes the `$default` mask (bit 5 tint colour, bit 6 blend
 * mode left at their defaults), [addPath] is the outlined addPath of the material icons and [build] is build().
 */
class PackedImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (mask and 64 != 0) BlendMode.SrcIn else blendMode(tintBlendMode), autoMirror
    )

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(builder: PackedImageVectorBuilder, nodes: List<PathNode>, fill: Brush?) {
            builder.builder.addPath(pathData = nodes, fill = fill)
        }

        private fun blendMode(value: Int): BlendMode =
            listOf(BlendMode.SrcIn, BlendMode.SrcOver, BlendMode.Modulate, BlendMode.SrcAtop).first { it.hashCode() == value }
    }
}
