package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy(space.dp) (the SpacedAligned arrangement). */
fun arrangementSpacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
