package i0

/** LocalTypography. */
object u3_2 {
    @JvmField val a: androidx.compose.runtime.CompositionLocal<*> = MaterialLocals.typography
}
