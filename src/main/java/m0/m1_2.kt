package m0

import androidx.compose.ui.graphics.vector.PathBuilder

typealias m1_2 = PathBuilder

/** R8 merged PathBuilder into a multi-class holder; [kind] 2 is the path builder. */
fun m1_2(@Suppress("UNUSED_PARAMETER") kind: Int): PathBuilder = PathBuilder()
