package units

import androidx.compose.ui.unit.IntSize

/** IntSize from its packed value (width high, height low 32 bits). */
fun PackedDimensions(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
