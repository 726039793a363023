package a0

/** The context-menu builder block, ContextMenuScope.() -> Unit (ContextMenuScope is internal to foundation). */
typealias d1_2 = Function1<Nothing, Unit>
