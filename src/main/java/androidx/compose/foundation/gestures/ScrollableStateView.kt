package androidx.compose.foundation.gestures

import androidx.compose.runtime.MutableState

/** DefaultScrollableState's scroll-in-progress flag [d]. */
interface ScrollableStateView {
    val d: MutableState<Boolean>
}
