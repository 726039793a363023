package app.input

import androidx.compose.ui.platform.InfiniteAnimationPolicy

/** Compose's InfiniteAnimationPolicy context key. */
object FramePolicy {
    val Key: InfiniteAnimationPolicy.Key = InfiniteAnimationPolicy.Key
}
