package androidx.compose.material3

import androidx.compose.material3.MaterialLocals

/** LocalTypography. */
object ThemeTypography {
    @JvmField val localTypography: androidx.compose.runtime.CompositionLocal<*> = MaterialLocals.typography
}
