@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.requireLayoutCoordinates
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The second child of BringIntoViewResponderNode.bringChildIntoView: asks the node's bring-into-view parent to show
 * [parentRect] of the node. [kind] is the merged-lambda index (1).
 */
class BringChildIntoViewBlock(
    private val node: Any, private val parentRect: () -> Rect?, continuation: Continuation<*>?, private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val responderNode = node as BringIntoViewResponderNode
        if (!responderNode.isAttached) return
        responderNode.findBringIntoViewParent().bringChildIntoView(responderNode.requireLayoutCoordinates(), parentRect)
    }
}
