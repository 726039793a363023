package ui

/** The block-height alert of the "Blocks" card: its switch, target height and check interval (0 = not set). */
class BlockHeightAlert(
    val targetHeight: Int?,
    val enabled: Boolean,
    val onEnabledChange: (Boolean) -> Unit,
    val checkInterval: Int,
    val onTargetHeightChange: (Int?) -> Unit,
    val onCheckIntervalChange: (Int) -> Unit,
)
