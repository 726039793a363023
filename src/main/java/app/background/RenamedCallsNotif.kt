package app.background

import app.ui.fees.SpecificBlockConfig

/** BlockAlertLambda reads a BlockHeightAlert's frequency as checkInterval. */
val SpecificBlockConfig.checkInterval: Int get() = frequency
