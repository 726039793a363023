package androidx.compose.foundation.gestures

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.NestedScrollScopeView

/** ScrollingLogic: the outer scroll scope of the running scroll ([h]) and its nested scroll scope ([i]). */
interface ScrollingLogicView {
    var h: ScrollScope?
    val i: NestedScrollScopeView
}
