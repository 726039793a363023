package u4

import androidx.compose.ui.graphics.vector.ImageVector

/** R8-merged static holder: the lazily built Icons.Filled.Refresh vector. */
object f {
    @JvmField var b: ImageVector? = null
}
