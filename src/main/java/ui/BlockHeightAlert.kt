package ui

/** The "Block Height Alert" settings of the Blocks card: the same bundle as SpecificBlockConfig. */
typealias BlockHeightAlert = app.ui.fees.SpecificBlockConfig
