package androidx.compose.foundation.gestures

/** ScrollingLogic: the outer scroll scope of the running scroll ([outerStateScope]) and its nested scroll scope ([nestedScrollScope]). */
interface ScrollingLogicView {
    var outerStateScope: ScrollScope?
    val nestedScrollScope: NestedScrollScopeView
}
