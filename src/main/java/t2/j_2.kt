package t2

import androidx.compose.ui.unit.IntSize

/** IntSize from its packed value (width high, height low 32 bits). */
fun j_2(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
