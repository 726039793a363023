package m1

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

object h0_2 {
    @JvmStatic val a: PathFillType get() = DefaultFillType
}
