package androidx.compose.material3

import androidx.compose.ui.unit.dp

// Checkbox.kt's private sizes of the box stroke and corner.
val StrokeWidth = 2.dp
val RadiusSize = 2.dp
