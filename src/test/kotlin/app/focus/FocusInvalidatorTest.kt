/*
 * Checks that FocusInvalidator posts one "invalidateNodes" request through its callback however
 * many node changes arrive before the pass runs. A change to pendingNodes alone neither posts a
 * request nor counts as pending.
 */
package app.focus

import app.lambda.SharedLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FocusInvalidatorTest {
    @Test
    fun asksForOnePassPerBatchOfChanges() {
        val requests = mutableListOf<Any?>()
        val invalidator = FocusInvalidator({ requests += it; Unit }, null)
        assertFalse(invalidator.hasPendingChanges())

        // There are three changes, two of them repeats of "a", and requests still holds one entry.
        invalidator.invalidateOnLastChange(invalidator.enterNodes, "a")
        invalidator.invalidateOnLastChange(invalidator.enterNodes, "a")
        invalidator.invalidateOnLastChange(invalidator.exitNodes, "b")
        assertEquals(1, requests.size)
        assertEquals("invalidateNodes", (requests[0] as SharedLambda).name)
        assertTrue(invalidator.hasPendingChanges())

        // This uses the same requests list, so a size of 1 afterwards means no new request was
        // posted.
        val pendingOnly = FocusInvalidator({ requests += it; Unit }, null)
        pendingOnly.invalidateOnLastChange(pendingOnly.pendingNodes, "c")
        assertFalse(pendingOnly.hasPendingChanges())
        assertEquals(1, requests.size)
    }
}
