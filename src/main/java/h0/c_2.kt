package h0

import androidx.collection.MutableScatterMap
import androidx.compose.ui.node.DrawModifierNode

/** A ripple node drawing one ripple per press ([B]: press -> its animation); material-ripple's CommonRippleNode. */
interface c_2 : DrawModifierNode {
    val B: MutableScatterMap<Any, Any>
}
