package androidx.compose.material.ripple

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope

/** A ripple node (material-ripple's RippleNode keeps this private): reacts to each interaction of its source. */
interface RippleInteractionHandler {
    fun onInteraction(interaction: Interaction, scope: CoroutineScope)
}
