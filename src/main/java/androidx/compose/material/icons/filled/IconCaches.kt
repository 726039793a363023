package androidx.compose.material.icons.filled

import androidx.compose.ui.graphics.vector.ImageVector

/** Merged static holder: the lazily built Icons.Filled.Refresh vector. */
object IconCaches {
    @JvmField var refresh: ImageVector? = null
}
