package actions

/** A semantics action's holder: [onAction] runs when the action is performed. */
class ActionNode(val onAction: () -> Any?)
