/*
 * Exposes the scroll-in-progress flag as writable state, so callers can set it.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.MutableState

/** DefaultScrollableState's scroll-in-progress flag [isScrollingState]. */
interface ScrollableStateView {
    val isScrollingState: MutableState<Boolean>
}
