package androidx.compose.material.ripple

import androidx.collection.MutableScatterMap
import androidx.compose.ui.node.DrawModifierNode

/** A ripple node drawing one ripple per press ([ripples]: press -> its animation); material-ripple's CommonRippleNode. */
interface CommonRippleNodeView : DrawModifierNode {
    val ripples: MutableScatterMap<Any, Any>
}
