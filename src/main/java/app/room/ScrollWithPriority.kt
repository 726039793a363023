package app.room

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState

/** ScrollableState.scroll for a block that takes the scroll scope as its argument. */
suspend fun ScrollableState.scrollWithPriority(priority: MutatePriority, block: suspend (Any?) -> Any?) =
    scroll(priority) { block(this) }
