package ui

/** The new-block alert of the "Blocks" card: its switch and check interval (0 = not set). */
class NewBlockAlert(
    val enabled: Boolean,
    val onEnabledChange: (Boolean) -> Unit,
    val checkInterval: Int,
    val onCheckIntervalChange: (Int) -> Unit,
)
