package t

/** foundation's ContextMenuColors, internal to foundation: held through its public supertype. */
typealias a_2 = Any
