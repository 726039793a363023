/*
 * Builds small trees of modifier nodes by hand under an attached FocusTargetNode that holds a
 * FocusRequester. It checks how the requester searches them: depth first, unfocusable targets
 * passing the search to their layout children, delegating nodes visited through their delegates,
 * and IllegalStateException for sentinel, unregistered or detached requesters.
 */
package app.focus

import androidx.compose.ui.focus.FocusPropertiesScope
import app.node.DelegatingChainNode
import app.ui.ModifierNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FocusRequesterTest {
    private class Plain : ModifierNode()
    private class Delegating : DelegatingChainNode()

    /**
     * The node's name comes only from toString, which recording reads to log and match visits.
     */
    private fun target(name: String, canFocus: Boolean = true, vararg children: ModifierNode) =
        object : FocusableNode() {
            override fun toString() = name
        }.also { node ->
            node.focusProperties.canFocus = canFocus
            children.forEach { node.layoutChildren.add(it) }
        }

    /**
     * isAttached is set before attachFocusNode. The last test shows that a requester on a node
     * attached without it fails with "unattached".
     */
    private fun requesterOver(vararg children: ModifierNode): FocusRequester {
        val requester = FocusRequester()
        val node = FocusTargetNode()
        node.focusRequester = requester
        node.isAttached = true
        children.forEach { node.layoutChildren.add(it) }
        node.attachFocusNode()
        return requester
    }

    /**
     * Logs each visited node's name and returns true only for the node named accept, so a null
     * accept rejects every node and the search visits all of them.
     */
    private fun recording(visited: MutableList<String>, accept: String?): (Any?) -> Any? =
        { node -> visited += node.toString(); node.toString() == accept }

    @Test
    fun searchWalksTargetsDepthFirstAndHandsUnfocusableOnesToTheirChildren() {
        val y = target("y")
        val x = target("x", false, y)
        val plain = Plain().also { it.layoutChildren.add(x) }
        val z = target("z")

        val visited = mutableListOf<String>()
        // y is reached through plain and the unfocusable x, and because y accepts, the search
        // stops before z.
        assertTrue(requesterOver(plain, z).searchFocusTargets(recording(visited, "y")))
        assertEquals(listOf("y"), visited)

        visited.clear()
        // With nothing accepted, the search goes on past y to z, and x is never visited because
        // canFocus is false.
        assertFalse(requesterOver(Plain().also { it.layoutChildren.add(target("x", false, target("y"))) }, target("z"))
            .searchFocusTargets(recording(visited, null)))
        assertEquals(listOf("y", "z"), visited)
    }

    @Test
    fun searchFollowsEveryFocusDelegateOfADelegatingNode() {
        val second = target("second")
        val first = target("first").also { it.child = second }
        val delegating = Delegating().also {
            it.kindSet = 1024
            it.aggregateChildKindSet = 1024
            it.delegateHead = first
        }
        val visited = mutableListOf<String>()
        assertFalse(requesterOver(delegating).searchFocusTargets(recording(visited, null)))
        // Both delegates are visited, second before first, even though first is delegateHead.
        assertEquals(listOf("second", "first"), visited)
    }

    @Test
    fun requestFocusFocusesTheFirstFocusableTarget() {
        val skipped = target("skipped")
        // After an empty FocusPropertiesScope is applied to skipped's properties, requestFocus
        // passes over skipped and focuses chosen.
        FocusPropertiesNode().apply { propertiesScope = FocusPropertiesScope { } }.applyFocusProperties(skipped.focusProperties)
        val chosen = target("chosen")
        requesterOver(skipped, chosen).requestFocus()
        assertTrue(chosen.focused)
        assertFalse(skipped.focused)
    }

    @Test
    fun searchRejectsSentinelsUnregisteredAndDetachedRequesters() {
        // Both sentinel requesters, and a fresh requester never set on a node, each throw.
        for (requester in listOf(FocusRequester.cancelRequester, FocusRequester.defaultRequester, FocusRequester())) {
            assertThrows { requester.requestFocus() }
        }
        val requester = FocusRequester()
        val node = FocusTargetNode().also { it.focusRequester = requester }
        node.attachFocusNode()
        assertTrue(assertThrows { requester.requestFocus() }.contains("unattached"))
        node.detachFocusNode()
        assertTrue(assertThrows { requester.requestFocus() }.contains("not initialized"))
    }

    /**
     * Returns the IllegalStateException's message. The AssertionError thrown when the block
     * completes is not caught, so it fails the test, and other exception types also propagate.
     */
    private fun assertThrows(block: () -> Unit): String =
        try {
            block()
            throw AssertionError("no exception")
        } catch (e: IllegalStateException) {
            e.message!!
        }
}
