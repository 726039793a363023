/*
 * Modifier that reads the consumed window insets from the modifier-local chain and calls block
 * only when they differ from the value it last reported.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.foundation.layout

import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope

/** onConsumedWindowInsetsChanged's modifier (a file-private class in foundation-layout): reports the consumed insets. */
class ConsumedWindowInsetsReporter(private val block: (WindowInsets) -> Unit) : ModifierLocalConsumer {
    /**
     * This starts as null while the read insets are non-null, so the first update always reports.
     */
    private var oldWindowInsets: WindowInsets? = null

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        val consumed = with(scope) { ModifierLocalConsumedWindowInsets.current }
        if (consumed != oldWindowInsets) {
            oldWindowInsets = consumed
            block(consumed)
        }
    }

    /**
     * Equality by block lets a reporter with the same block compare equal, so the modifier counts
     * as unchanged.
     */
    override fun equals(other: Any?): Boolean = other is ConsumedWindowInsetsReporter && other.block == block
    override fun hashCode(): Int = block.hashCode()
}
