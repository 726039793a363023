package ui

/** The "Blocks" notification card's master switch. */
class BlocksCardState(val enabled: Boolean, val onEnabledChange: (Boolean) -> Unit)
