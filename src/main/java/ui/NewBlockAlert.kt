package ui

/** The "New Block Alert" settings of the Blocks card, with their change callbacks. */
data class NewBlockAlert(
    val enabled: Boolean,
    val checkInterval: Int,
    val onEnabledChange: (Boolean) -> Unit,
    val onFrequencyChange: (String) -> Unit
)
