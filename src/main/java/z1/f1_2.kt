package z1

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo

/** CompositionLocals of compose-ui. */
object f1_2 {
    @JvmField val f = LocalDensity
    @JvmField val i = LocalFontFamilyResolver
    @JvmField val l = LocalLayoutDirection
    @JvmField val r = LocalWindowInfo
}
