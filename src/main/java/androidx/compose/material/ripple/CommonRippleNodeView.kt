package androidx.compose.material.ripple

import androidx.collection.MutableScatterMap
import androidx.compose.ui.node.DrawModifierNode

/** A ripple node drawing one ripple per press ([B]: press -> its animation); material-ripple's CommonRippleNode. */
interface CommonRippleNodeView : DrawModifierNode {
    val B: MutableScatterMap<Any, Any>
}
