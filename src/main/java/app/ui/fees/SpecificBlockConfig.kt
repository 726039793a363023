package app.ui.fees

/** Bundles state and change callbacks for the specific block configuration settings. */
data class SpecificBlockConfig(
    val enabled: Boolean,
    val frequency: Int,
    val targetHeight: Int?,
    val onEnabledChange: (Boolean) -> Unit,
    val onFrequencyChange: (String) -> Unit,
    val onTargetHeightChange: (String) -> Unit
)
