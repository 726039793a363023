package androidx.compose.ui.unit

/** IntOffset built from its packed Long: called through this alias, Kotlin reaches IntOffset's internal constructor. */
typealias PackedIntOffset = IntOffset
