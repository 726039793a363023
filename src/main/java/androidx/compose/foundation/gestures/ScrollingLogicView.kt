package androidx.compose.foundation.gestures

/** ScrollingLogic: the outer scroll scope of the running scroll ([h]) and its nested scroll scope ([i]). */
interface ScrollingLogicView {
    var h: ScrollScope?
    val i: NestedScrollScopeView
}
