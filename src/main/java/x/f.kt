package x

/** foundation's BringIntoViewResponderNode (internal to foundation), held through its public supertype. */
typealias f = androidx.compose.ui.Modifier.Node
