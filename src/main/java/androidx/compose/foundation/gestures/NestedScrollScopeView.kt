package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset

/** ScrollingLogic's nested scroll scope (internal in foundation): scrolls by an offset, returns what it used. */
interface NestedScrollScopeView {
    fun scrollBy(offset: Offset, source: Int): Offset
}
