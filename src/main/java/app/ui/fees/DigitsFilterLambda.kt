package app.ui.fees

/**
 * Lambda for filtering custom input to only allow digits (and decimal points when [decimal] is set)
 */
class DigitsFilterLambda(
    val mode: String,
    val decimal: Boolean,
    val onValid: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Input is ignored entirely unless mode is exactly "Custom".
        if (mode != "Custom") return
        val filtered = if (decimal) {
            // Allow digits and decimal points
            input.filter { currentChar -> currentChar.isDigit() || currentChar == '.' }
        } else {
            // Allow only digits
            input.filter { currentChar -> currentChar.isDigit() }
        }

        // Check max amount (1 million)
        val value = filtered.toDoubleOrNull() ?: 0.0
        // Exactly 1,000,000 is accepted. Larger input is dropped, not clamped.
        if (value <= 1_000_000) {
            onValid(filtered)
        }
    }
}
