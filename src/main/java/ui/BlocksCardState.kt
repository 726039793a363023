package ui

/** The Blocks card's master switch. */
data class BlocksCardState(
    val enabled: Boolean,
    val onEnabledChange: (Boolean) -> Unit
)
