@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.background

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The first child of BringIntoViewResponderNode.bringChildIntoView: the node's responder brings the child's
 * rectangle (in the node's coordinates, null once either is detached) into view.
 */
@OptIn(ExperimentalFoundationApi::class)
class CallbackEffectCoroutine(
    private val node: Modifier.Node, private val child: LayoutCoordinates, private val boundsProvider: () -> Any?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val responderNode = node as BringIntoViewResponderNode
        responderNode.responder.bringChildIntoView { app.ui.fees.RelocationCalls.localRect(responderNode, child, boundsProvider) as Rect? }
    }
}
