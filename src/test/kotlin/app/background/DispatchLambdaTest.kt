/*
 * Checks that a DispatchLambda runs its action once per invoke and returns Unit.
 */
package app.background

import org.junit.Assert.assertEquals
import org.junit.Test

class DispatchLambdaTest {
    @Test
    fun anActionRunsAndGivesUnit() {
        var runs = 0
        assertEquals(Unit, DispatchLambda { ++runs }.invoke())
        assertEquals(1, runs)
    }
}
