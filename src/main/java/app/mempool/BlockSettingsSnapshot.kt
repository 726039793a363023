/*
 * Holds new-block and specific-block alert settings; target height is nullable.
 */
package app.mempool

data class BlockSettingsSnapshot(
    val newBlockEnabled: Boolean,
    val newBlockFrequency: Int,
    val specificBlockEnabled: Boolean,
    val specificBlockFrequency: Int,
    val targetBlockHeight: Int?
)
