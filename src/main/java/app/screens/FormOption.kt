package app.screens

/** The fee rate the input form prices a transaction at: a preset of FeeRateSection's menu or a custom rate. */
enum class FormOption(val label: String) {
    NEXT_BLOCK("Next Block"),
    THREE_BLOCKS("3 Blocks"),
    SIX_BLOCKS("6 Blocks"),
    CUSTOM("Custom");

    companion object {
        fun fromLabel(label: String): FormOption = entries.first { it.label == label }
    }
}
