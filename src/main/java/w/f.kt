package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy(space.dp) (the SpacedAligned arrangement). */
fun f(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
