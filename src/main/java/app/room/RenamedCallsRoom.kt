package app.room

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState

/** ScrollableState.scroll with R8's unboxed priority (ordinal + 1). */
suspend fun ScrollableState.mutate(priority: Int, block: suspend (Any?) -> Any?) =
    scroll(MutatePriority.entries[priority - 1]) { block(this) }
