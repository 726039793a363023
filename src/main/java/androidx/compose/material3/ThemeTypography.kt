/*
 * Exposes the material typography composition local as a plain static field.
 */
package androidx.compose.material3

/** LocalTypography. */
object ThemeTypography {
    @JvmField val localTypography: androidx.compose.runtime.CompositionLocal<*> = MaterialLocals.typography
}
