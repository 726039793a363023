package androidx.compose.foundation.contextmenu

/** foundation's ContextMenuColors, internal to foundation: held through its public supertype. */
typealias ContextMenuColorsValue = Any
